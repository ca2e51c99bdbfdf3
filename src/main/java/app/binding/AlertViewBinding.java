/*
 * Binds the title, message and two buttons of the alert view layout to typed fields. inflate
 * creates the layout and passes its root to bind, and bind can also wrap a root inflated
 * elsewhere. Any absent child makes bind throw, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.Button;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class AlertViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by R.id.cancelTxt. The view there must be a carbon Button, while the two text
     * fields use the platform TextView.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageText;

    /**
     * Looked up by R.id.okTxt, also as a carbon Button.
     */
    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView titleText;

    private AlertViewBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
                             @NonNull TextView messageText, @NonNull Button okButton,
                             @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.okButton = okButton;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build layout params. The explicit addView attaches
        // afterwards, so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.alert_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertViewBinding bind(@NonNull View rootView) {
        // Tracks the id currently searched; the labelled break jumps past the return with it still
        // set.
        int id;
        missingId:
        {
            id = R.id.cancelTxt;
            Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelTxt);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.okTxt;
            Button okButton = ViewBindings.findChildViewById(rootView, R.id.okTxt);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleTxt);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type is only detected once all four children
            // exist; it must be a carbon RelativeLayout.
            return new AlertViewBinding((RelativeLayout) rootView, cancelButton, messageText, okButton,
                    titleText);
        }
        // getResourceName gives the package:id/entry form, for example a name ending in
        // id/titleTxt when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
