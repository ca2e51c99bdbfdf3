// Replacement for SocialTextView (not served): a TextView that marks #hashtags, @mentions and web links in the
// text given to setLinkText, and reports a tap on one to its OnLinkClickListener with the link's type.
package com.tylersuehr.socialtextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialTextView extends AppCompatTextView {
    public static final int HASHTAG = 1;
    public static final int MENTION = 2;
    public static final int URL = 16;

    private static final Pattern HASHTAG_PATTERN = Pattern.compile("#\\w+");
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[\\w.]+");

    public interface OnLinkClickListener {
        void onLinkClicked(int linkType, String matchedText);
    }

    private OnLinkClickListener listener;

    public SocialTextView(Context context) {
        super(context);
    }

    public SocialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    /** Shows the text with its hashtags, mentions and URLs as links. */
    public void setLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // URLs first, so that a "#" or "@" inside a URL stays part of it; but a "name.tld" right after "@" or "#"
        // is a mention or hashtag.
        mark(spannable, Patterns.WEB_URL, URL, 0xFF2196F3);
        mark(spannable, HASHTAG_PATTERN, HASHTAG, 0xFFE91E63);
        mark(spannable, MENTION_PATTERN, MENTION, 0xFF00BCD4);
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void mark(SpannableString spannable, Pattern pattern, final int type, final int color) {
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            boolean afterTag = m.start() > 0 && "@#".indexOf(spannable.charAt(m.start() - 1)) >= 0;
            if ((type == URL && afterTag) || spannable.getSpans(m.start(), m.end(), LinkSpan.class).length > 0) {
                continue;
            }
            spannable.setSpan(new LinkSpan(type, m.group(), color), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private final class LinkSpan extends ClickableSpan {
        private final int type;
        private final String matched;
        private final int color;

        LinkSpan(int type, String matched, int color) {
            this.type = type;
            this.matched = matched;
            this.color = color;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onLinkClicked(type, matched);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
