// Replacement for HTextView's RainbowTextView (not served): a TextView whose text is painted with a rainbow
// gradient that keeps sliding along the text while the view is shown.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RainbowTextView extends AppCompatTextView {
    private static final int[] COLORS = {0xFFFF2B22, 0xFFFF7F22, 0xFFEDFF22, 0xFF22FF22, 0xFF22F4FF, 0xFF5400F7,
            0xFFFF2B22};
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float offset;

    public RainbowTextView(Context context) {
        super(context);
    }

    /**
     * The colorSpace and colorSpeed attributes are ignored here, unlike HTextView; the gradient
     * spans the view's width and moves a sixtieth of it each frame.
     */
    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = new LinearGradient(0, 0, Math.max(w, 1), 0, COLORS, null, Shader.TileMode.MIRROR);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            offset = (offset + getWidth() / 60f) % (2f * Math.max(getWidth(), 1));
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
        }
        super.onDraw(canvas);
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(40);
        }
    }
}
