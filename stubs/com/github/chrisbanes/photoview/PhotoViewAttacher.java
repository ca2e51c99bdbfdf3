// Replacement for PhotoView's PhotoViewAttacher (the library is not served): pinch zoom on an ImageView. A two-finger
// pinch scales the picture about the fingers, from the size the view's scale type drew it at up to four times that
// (the view is switched to a MATRIX scale type for it). A one-finger tap still reaches the view's click listener.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 4f;
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private boolean zoomable = true;
    private boolean pinching;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!zoomable) return false;
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) pinching = false;
        if (action == MotionEvent.ACTION_POINTER_DOWN && !pinching) {
            // The first finger's press must not end as a click once a pinch has begun.
            pinching = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            v.onTouchEvent(cancel);
            cancel.recycle();
        }
        return pinching;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Starts from the picture as the current scale type lays it out.
            baseMatrix.set(imageView.getImageMatrix());
            matrix.set(baseMatrix);
            scale = 1f;
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            imageView.setImageMatrix(matrix);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        float factor = next / scale;
        scale = next;
        if (scale == 1f) matrix.set(baseMatrix);
        else matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        imageView.setImageMatrix(matrix);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
