// Replacement for Carbon's carbon.widget.EditText (the Carbon library is not served): the AppCompat EditText,
// which is all the app's layouts and code use of it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
