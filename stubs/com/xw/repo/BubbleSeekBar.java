// Replacement for BubbleSeekBar (not served): a SeekBar over the float range app:bsb_min..app:bsb_max (starting
// at app:bsb_progress; with app:bsb_section_count it moves in that many equal steps), reporting its value to an
// OnProgressChangedListener while it moves, when the finger lifts, and finally.
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.valleren.starherowe.R;

public class BubbleSeekBar extends AppCompatSeekBar {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final float min;
    private final float max;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        int sections = a.getInt(R.styleable.BubbleSeekBar_bsb_section_count, 0);
        float start = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        a.recycle();
        setMax(sections > 0 ? sections : 100);
        setProgress(Math.round((start - min) / (max - min) * getMax()));
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, Math.round(value()), value(), fromUser);
                    if (!fromUser) {
                        listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(value()), value(), false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(value()), value());
                    listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(value()), value(), true);
                }
            }
        });
    }

    /** The value of the current step, rounded to two decimals (a speed bar 0.5..2 in 15 steps gives 0.6, 0.7 ...). */
    private float value() {
        return Math.round((min + (max - min) * getProgress() / getMax()) * 100f) / 100f;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Places the value bubble after the bar's container scrolled; this bar shows no floating bubble. */
    public void correctOffsetWhenContainerOnScrolling() {
    }
}
