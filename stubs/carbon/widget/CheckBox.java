// Replacement for Carbon's carbon.widget.CheckBox (the Carbon library is not served): the AppCompat CheckBox,
// which is all the app's layouts and code use of it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckBox extends AppCompatCheckBox {
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
