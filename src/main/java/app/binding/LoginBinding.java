/*
 * Holds typed references to the login layout's views: 11 children found by ID, plus the root
 * itself, which also appears as the public field rootLayout. Both inflate overloads build
 * R.layout.fragment_login and pass its root to bind. bind looks up each child in a fixed order,
 * throws a NullPointerException naming the first absent ID, and otherwise builds an immutable
 * binding. Carbon and platform LinearLayout types both appear, and each field keeps the exact
 * class that its lookup assigns to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class LoginBinding {
    /**
     * Holds the root view, the same object as rootLayout, since both come from the one view passed
     * to bind.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout facebookSignInBtn;

    @NonNull
    public final LinearLayout googleSignInBtn;

    /**
     * layout1 and moreLayout use the platform LinearLayout, while the two sign-in button fields
     * use carbon's. Only the carbon class is imported, so the fully qualified name keeps the two
     * apart.
     */
    @NonNull
    public final android.widget.LinearLayout layout1;

    @NonNull
    public final android.widget.LinearLayout moreLayout;

    @NonNull
    public final EditText passwordETSignIn;

    @NonNull
    public final TextView privacyTxt;

    @NonNull
    public final RainbowTextView rainbowTxt;

    @NonNull
    public final Button signInButton;

    /**
     * Not looked up by ID: bind fills it with the root view itself, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView signUpTxt;

    @NonNull
    public final TextView tmcTxt;

    @NonNull
    public final EditText usernameETSignIn;

    private LoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout facebookSignInBtn,
                         @NonNull LinearLayout googleSignInBtn, @NonNull android.widget.LinearLayout layout1,
                         @NonNull android.widget.LinearLayout moreLayout, @NonNull EditText passwordETSignIn,
                         @NonNull TextView privacyTxt, @NonNull RainbowTextView rainbowTxt,
                         @NonNull Button signInButton, @NonNull RelativeLayout rootLayout,
                         @NonNull TextView signUpTxt, @NonNull TextView tmcTxt,
                         @NonNull EditText usernameETSignIn) {
        this.root = rootView;
        this.facebookSignInBtn = facebookSignInBtn;
        this.googleSignInBtn = googleSignInBtn;
        this.layout1 = layout1;
        this.moreLayout = moreLayout;
        this.passwordETSignIn = passwordETSignIn;
        this.privacyTxt = privacyTxt;
        this.rainbowTxt = rainbowTxt;
        this.signInButton = signInButton;
        this.rootLayout = rootLayout;
        this.signUpTxt = signUpTxt;
        this.tmcTxt = tmcTxt;
        this.usernameETSignIn = usernameETSignIn;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // parent only supplies layout params here; attachment, if requested, happens on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException. The root is
        // attached before bind runs, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Looks up every required child view in order; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // A lookup that finds nothing jumps past the return to the throw below, with id already
        // set to the ID it was looking for.
        missingId: {
            id = R.id.facebookSignInBtn;
            // The result is cast to carbon's LinearLayout on assignment. A view of another class
            // under this ID raises a ClassCastException instead of the missing-view message.
            LinearLayout facebookSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (facebookSignInBtn == null) {
                break missingId;
            }

            id = R.id.googleSignInBtn;
            LinearLayout googleSignInBtn = ViewBindings.findChildViewById(rootView, id);
            if (googleSignInBtn == null) {
                break missingId;
            }

            id = R.id.layout1;
            android.widget.LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.moreLayout;
            android.widget.LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.passwordETSignIn;
            EditText passwordETSignIn = ViewBindings.findChildViewById(rootView, id);
            if (passwordETSignIn == null) {
                break missingId;
            }

            id = R.id.privacyTxt;
            TextView privacyTxt = ViewBindings.findChildViewById(rootView, id);
            if (privacyTxt == null) {
                break missingId;
            }

            id = R.id.rainbowTxt;
            RainbowTextView rainbowTxt = ViewBindings.findChildViewById(rootView, id);
            if (rainbowTxt == null) {
                break missingId;
            }

            id = R.id.signInButton;
            Button signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            // This cast sits between the lookups and does not touch id. A root that is not a
            // RelativeLayout throws a ClassCastException here, before signUpTxt, tmcTxt and
            // usernameETSignIn are checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.signUpTxt;
            TextView signUpTxt = ViewBindings.findChildViewById(rootView, id);
            if (signUpTxt == null) {
                break missingId;
            }

            id = R.id.tmcTxt;
            TextView tmcTxt = ViewBindings.findChildViewById(rootView, id);
            if (tmcTxt == null) {
                break missingId;
            }

            // Example: if only usernameETSignIn is absent, the ten lookups before it succeed, id
            // is set to R.id.usernameETSignIn, and the message names that view.
            id = R.id.usernameETSignIn;
            EditText usernameETSignIn = ViewBindings.findChildViewById(rootView, id);
            if (usernameETSignIn == null) {
                break missingId;
            }

            // rootView is cast twice, once above for rootLayout and once here for root. Both casts
            // yield the same object.
            return new LoginBinding((RelativeLayout) rootView, facebookSignInBtn, googleSignInBtn,
                    layout1, moreLayout, passwordETSignIn, privacyTxt, rainbowTxt, signInButton,
                    rootLayout, signUpTxt, tmcTxt, usernameETSignIn);
        }
        // The root cast never assigns id, so the name reported is always that of a child lookup.
        // It comes back in package:type/entry form, such as one ending in id/tmcTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
