// Replacement for Carbon's carbon.widget.ImageView (the Carbon library is not served): an AppCompat ImageView with
// the members the app calls, a tint (setTint/setTintList) and an outline stroke (app:carbon_stroke,
// app:carbon_strokeWidth, setStrokeWidth).
package carbon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.valleren.starherowe.R;

public class ImageView extends AppCompatImageView {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageView(Context context) {
        this(context, null);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.carbon_ImageView);
        strokePaint.setColor(a.getColor(R.styleable.carbon_ImageView_carbon_stroke, 0xFFFFFFFF));
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.carbon_ImageView_carbon_strokeWidth, 0f));
        a.recycle();
    }

    public void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    public void setTintList(ColorStateList list) {
        ImageViewCompat.setImageTintList(this, list);
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = strokePaint.getStrokeWidth();
        if (w > 0f) {
            canvas.drawRect(w / 2, w / 2, getWidth() - w / 2, getHeight() - w / 2, strokePaint);
        }
    }
}
