// Replacement for Android-Image-Cropper's CropImageView (not served): an ImageView with a crop window drawn over the
// image, which a finger moves (inside) or resizes (near a corner), keeping the aspect ratio when one is set;
// getCropRect gives the window in the image's own pixels.
package com.theartofdev.edmodo.cropper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private final RectF window = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float aspect; // width / height, 0 = free
    private int corner = -1; // 0..3 = corner held, 4 = moving, -1 = none
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(0xFFFFFFFF);
        shadePaint.setColor(0x88000000);
    }

    /**
     * Passing true changes nothing in this stub, so the window stays free until setAspectRatio is
     * called; in the library, true keeps the set ratio, which starts at 1:1.
     */
    public void setFixedAspectRatio(boolean fixed) {
        if (!fixed) aspect = 0;
    }

    public void setAspectRatio(int x, int y) {
        // A y of zero or less, or an x of zero or less, leaves the window free here, while the
        // library throws IllegalArgumentException for an aspect value that is not above zero.
        aspect = y > 0 ? (float) x / y : 0;
        resetWindow();
    }

    /** The crop window in the pixels of the shown image. */
    public Rect getCropRect() {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF r = new RectF(window);
        r.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    private RectF imageBounds() {
        RectF b = new RectF();
        if (getDrawable() != null) {
            b.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(b);
            b.offset(getPaddingLeft(), getPaddingTop());
        }
        return b;
    }

    private void resetWindow() {
        RectF b = imageBounds();
        window.set(b);
        if (aspect > 0 && !b.isEmpty()) {
            float w = Math.min(b.width(), b.height() * aspect), h = w / aspect;
            window.set(b.centerX() - w / 2, b.centerY() - h / 2, b.centerX() + w / 2, b.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || window.isEmpty()) resetWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) return;
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY(), touch = 24 * getResources().getDisplayMetrics().density;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.left, window.bottom}, {window.right, window.bottom}};
                corner = window.contains(x, y) ? 4 : -1;
                // Only the four corners resize the window in this stub; the library also lets each
                // edge be dragged on its own.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < touch && Math.abs(y - corners[i][1]) < touch) corner = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                break;
            default:
                corner = -1;
        }
        lastX = x;
        lastY = y;
        return corner != -1 || super.onTouchEvent(e);
    }

    private void drag(float dx, float dy) {
        RectF b = imageBounds(), next = new RectF(window);
        float min = 48 * getResources().getDisplayMetrics().density;
        if (corner == 4) {
            dx = Math.max(b.left - window.left, Math.min(b.right - window.right, dx));
            dy = Math.max(b.top - window.top, Math.min(b.bottom - window.bottom, dy));
            next.offset(dx, dy);
        } else if (corner >= 0) {
            boolean left = corner % 2 == 0, top = corner < 2;
            if (left) next.left += dx; else next.right += dx;
            if (aspect > 0) {
                float h = next.width() / aspect;
                if (top) next.top = next.bottom - h; else next.bottom = next.top + h;
            } else if (top) next.top += dy; else next.bottom += dy;
            if (next.width() < min || next.height() < min || !b.contains(next)) return;
        }
        window.set(next);
        invalidate();
    }
}
