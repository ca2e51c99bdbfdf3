// Replacement for the ColorSeekBar library (not served): a bar painted with a colour gradient; touching or dragging
// along it picks the colour under the finger and hands it to the OnColorChangeListener.
package com.divyanshu.colorseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};

    public interface OnColorChangeListener {
        void onColorChangeListener(int color);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private float position;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Custom attributes such as colorSeeds and barHeight are ignored in this stub, unlike the
     * library, which reads them from the layout; the bar always uses the fixed COLORS gradient.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4f, 0f, 0f, Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a fraction (0..1) of the bar. */
    public static int colorAt(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        int i = Math.min((int) f, COLORS.length - 2);
        float t = f - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb((int) (Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                (int) (Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                (int) (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int min = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(min, widthMeasureSpec), resolveSize(min, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barPaint.setShader(new LinearGradient(0, 0, Math.max(w, 1), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 4f;
        canvas.drawRoundRect(0, h / 2 - r / 2, getWidth(), h / 2 + r / 2, r / 2, r / 2, barPaint);
        canvas.drawCircle(position * getWidth(), h / 2, h / 2.5f, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        position = Math.max(0f, Math.min(1f, event.getX() / Math.max(getWidth(), 1)));
        int color = colorAt(position);
        thumbPaint.setColor(color);
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(color);
        }
        return true;
    }
}
