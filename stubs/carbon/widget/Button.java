// Replacement for Carbon's carbon.widget.Button (the Carbon library is not served): the AppCompat Button,
// which is all the app's layouts and code use of it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
