// Replacement for Carbon's carbon.widget.LinearLayout (the Carbon library is not served): the platform LinearLayout,
// and its LayoutParams, which is all the app's layouts and code use of it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {
    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends android.widget.LinearLayout.LayoutParams {
        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }
    }
}
