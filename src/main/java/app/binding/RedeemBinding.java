/*
 * Binds the redeem screen: a NestedScrollView root with 12 required children, among them four
 * carbon CheckBoxes, a details edit field, a RecyclerView, a loading layout and a redeem button.
 * Both inflate overloads build R.layout.activity_redeem and pass the root to bind. bind stops at
 * the first ID with no matching view and throws a NullPointerException naming it, or else builds a
 * binding whose final fields are all non-null. The root is stored in the private field scrollView
 * and read only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.CheckBox;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class RedeemBinding {
    /**
     * Holds the root view despite its name. It is private and read only through getRoot, and no
     * other field refers to the root.
     */
    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final EditText detailsET;

    /**
     * Carbon's CheckBox, as are the other three checkbox fields. A platform CheckBox in the layout
     * under this ID would fail the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final CheckBox googlePayCheckbox;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final RainbowTextView loadingTxt;

    @NonNull
    public final TextView nothingFoundTxt;

    @NonNull
    public final CheckBox paytmCheckbox;

    @NonNull
    public final CheckBox phonePayCheckbox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button redeemBtn;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final CheckBox upiCheckbox;

    /**
     * Called only from bind once every lookup has succeeded. The argument order there must match
     * this parameter list.
     */
    private RedeemBinding(@NonNull NestedScrollView scrollView, @NonNull ImageView backBtn,
                          @NonNull EditText detailsET, @NonNull CheckBox googlePayCheckbox,
                          @NonNull ConstraintLayout loadingLayout, @NonNull RainbowTextView loadingTxt,
                          @NonNull TextView nothingFoundTxt, @NonNull CheckBox paytmCheckbox,
                          @NonNull CheckBox phonePayCheckbox, @NonNull RecyclerView recyclerView,
                          @NonNull Button redeemBtn, @NonNull RelativeLayout topBar,
                          @NonNull CheckBox upiCheckbox) {
        this.scrollView = scrollView;
        this.backBtn = backBtn;
        this.detailsET = detailsET;
        this.googlePayCheckbox = googlePayCheckbox;
        this.loadingLayout = loadingLayout;
        this.loadingTxt = loadingTxt;
        this.nothingFoundTxt = nothingFoundTxt;
        this.paytmCheckbox = paytmCheckbox;
        this.phonePayCheckbox = phonePayCheckbox;
        this.recyclerView = recyclerView;
        this.redeemBtn = redeemBtn;
        this.topBar = topBar;
        this.upiCheckbox = upiCheckbox;
    }

    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root stored in scrollView, the same view that was passed to bind.
        return scrollView;
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout_ attributes are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // parent only supplies layout params at this point; attaching it happens next, if
        // requested.
        View root = inflater.inflate(R.layout.activity_redeem, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException. The root is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemBinding bind(@NonNull View rootView) {
        // Looks up every required child view in order; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // Any failed lookup leaves this block with id naming the missing view; only when all 12
        // succeed does the return inside run.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.detailsET;
            EditText detailsET = ViewBindings.findChildViewById(rootView, id);
            if (detailsET == null) {
                break missingId;
            }

            id = R.id.googlePayCheckbox;
            CheckBox googlePayCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (googlePayCheckbox == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loadingTxt;
            RainbowTextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
            if (loadingTxt == null) {
                break missingId;
            }

            id = R.id.nothingFoundTxt;
            TextView nothingFoundTxt = ViewBindings.findChildViewById(rootView, id);
            if (nothingFoundTxt == null) {
                break missingId;
            }

            // Example: if paytmCheckbox is absent, the six lookups before it succeed, id becomes
            // R.id.paytmCheckbox, and the five lookups from phonePayCheckbox to upiCheckbox are
            // skipped.
            id = R.id.paytmCheckbox;
            CheckBox paytmCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (paytmCheckbox == null) {
                break missingId;
            }

            id = R.id.phonePayCheckbox;
            CheckBox phonePayCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (phonePayCheckbox == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.redeemBtn;
            Button redeemBtn = ViewBindings.findChildViewById(rootView, id);
            if (redeemBtn == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.upiCheckbox;
            CheckBox upiCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (upiCheckbox == null) {
                break missingId;
            }

            // The root is cast only after all 12 children are found. A root that is not a
            // NestedScrollView throws a ClassCastException here rather than the missing-view
            // error.
            return new RedeemBinding((NestedScrollView) rootView, backBtn, detailsET, googlePayCheckbox,
                    loadingLayout, loadingTxt, nothingFoundTxt, paytmCheckbox, phonePayCheckbox,
                    recyclerView, redeemBtn, topBar, upiCheckbox);
        }
        // id still holds the failed lookup's ID. getResourceName gives it in package:id/name form,
        // for example one ending in id/paytmCheckbox.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps any caller from receiving a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
