// Replacement for html-textview's HtmlTextView (not served): a TextView that shows an HTML string (images through
// the given Html.ImageGetter, links clickable), optionally without the trailing blank lines HTML paragraphs leave.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    private boolean removeFromHtmlSpace = true;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemoveFromHtmlSpace(boolean removeFromHtmlSpace) {
        this.removeFromHtmlSpace = removeFromHtmlSpace;
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        Spanned spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        CharSequence text = spanned;
        if (removeFromHtmlSpace) {
            int end = spanned.length();
            while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
                end--;
            }
            text = spanned.subSequence(0, end);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
