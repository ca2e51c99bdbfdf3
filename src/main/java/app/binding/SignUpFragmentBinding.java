/*
 * Binds the fragment_sign_up layout. inflate creates the tree, then bind looks up 12 child views
 * by id, casts each to its declared widget class, and calls the private constructor. The root must
 * itself be a framework RelativeLayout, and it is stored twice: as the private root returned by
 * getRoot and as the public rootLayout field. Any missing id stops the chain with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the fragment_sign_up layout.
 */
public final class SignUpFragmentBinding {

    /**
     * A framework RelativeLayout, from the android.widget import. The button, edit and text fields
     * use the carbon classes.
     */
    private final RelativeLayout root;

    public final LinearLayout facebookSignUpBtn;
    public final LinearLayout googleSignUpBtn;
    public final LinearLayout guestSignUpBtn;
    public final android.widget.LinearLayout layout1;
    public final TextView loginTxt;
    public final android.widget.LinearLayout moreLayout;
    public final EditText passwordETSignUp;
    public final TextView privacyTxt;
    /**
     * Cast to RainbowTextView from the htextview library, so the layout has to create that exact
     * class for this id.
     */
    public final RainbowTextView rainbowTxt;
    /**
     * Not found by id. It holds the root view itself, so it is the same object that getRoot
     * returns.
     */
    public final RelativeLayout rootLayout;
    public final Button signUpButton;
    public final TextView tmcTxt;
    public final EditText usernameETSignUp;

    private SignUpFragmentBinding(
        RelativeLayout root,
        LinearLayout facebookSignUpBtn,
        LinearLayout googleSignUpBtn,
        LinearLayout guestSignUpBtn,
        android.widget.LinearLayout layout1,
        TextView loginTxt,
        android.widget.LinearLayout moreLayout,
        EditText passwordETSignUp,
        TextView privacyTxt,
        RainbowTextView rainbowTxt,
        RelativeLayout rootLayout,
        Button signUpButton,
        TextView tmcTxt,
        EditText usernameETSignUp
    ) {
        this.root = root;
        this.facebookSignUpBtn = facebookSignUpBtn;
        this.googleSignUpBtn = googleSignUpBtn;
        this.guestSignUpBtn = guestSignUpBtn;
        this.layout1 = layout1;
        this.loginTxt = loginTxt;
        this.moreLayout = moreLayout;
        this.passwordETSignUp = passwordETSignUp;
        this.privacyTxt = privacyTxt;
        this.rainbowTxt = rainbowTxt;
        this.rootLayout = rootLayout;
        this.signUpButton = signUpButton;
        this.tmcTxt = tmcTxt;
        this.usernameETSignUp = usernameETSignUp;
    }

    /**
     * Same lookup-chain pattern as the other bindings: id records the current lookup, and a null
     * result falls through to the throw. The root is cast partway through the chain, after
     * rainbowTxt is found. So a root of the wrong class throws ClassCastException once the first
     * nine lookups succeed, before signUpButton is ever searched.
     */
    public static SignUpFragmentBinding bind(View rootView) {
        int id = R.id.facebookSignUpBtn;
        LinearLayout facebookSignUpBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.facebookSignUpBtn);
        if (facebookSignUpBtn != null) {
            id = R.id.googleSignUpBtn;
            LinearLayout googleSignUpBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.googleSignUpBtn);
            if (googleSignUpBtn != null) {
                id = R.id.guestSignUpBtn;
                LinearLayout guestSignUpBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.guestSignUpBtn);
                if (guestSignUpBtn != null) {
                    id = R.id.layout1;
                    android.widget.LinearLayout layout1 = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout1);
                    if (layout1 != null) {
                        id = R.id.loginTxt;
                        TextView loginTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.loginTxt);
                        if (loginTxt != null) {
                            id = R.id.moreLayout;
                            android.widget.LinearLayout moreLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, R.id.moreLayout);
                            if (moreLayout != null) {
                                id = R.id.passwordETSignUp;
                                EditText passwordETSignUp = (EditText) ViewBindings.findChildViewById(rootView, R.id.passwordETSignUp);
                                if (passwordETSignUp != null) {
                                    id = R.id.privacyTxt;
                                    TextView privacyTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacyTxt);
                                    if (privacyTxt != null) {
                                        id = R.id.rainbowTxt;
                                        RainbowTextView rainbowTxt = (RainbowTextView) ViewBindings.findChildViewById(rootView, R.id.rainbowTxt);
                                        if (rainbowTxt != null) {
                                            // The root view itself is the root layout
                                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                                            // The chain resumes with the remaining three children.
                                            // The root cast above does not change id, so a later
                                            // miss still reports the child's id.
                                            id = R.id.signUpButton;
                                            Button signUpButton = (Button) ViewBindings.findChildViewById(rootView, R.id.signUpButton);
                                            if (signUpButton != null) {
                                                id = R.id.tmcTxt;
                                                TextView tmcTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tmcTxt);
                                                if (tmcTxt != null) {
                                                    id = R.id.usernameETSignUp;
                                                    EditText usernameETSignUp = (EditText) ViewBindings.findChildViewById(rootView, R.id.usernameETSignUp);
                                                    if (usernameETSignUp != null) {
                                                        // rootLayout is passed twice, filling both the
                                                        // private root and the public rootLayout with the
                                                        // same RelativeLayout.
                                                        return new SignUpFragmentBinding(rootLayout, facebookSignUpBtn, googleSignUpBtn, guestSignUpBtn, layout1, loginTxt, moreLayout, passwordETSignUp, privacyTxt, rainbowTxt, rootLayout, signUpButton, tmcTxt, usernameETSignUp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first id whose lookup returned null, using getResourceName to make
        // it readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    public static SignUpFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpFragmentBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so the inflater returns the layout root and bind receives the
        // RelativeLayout it casts. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
