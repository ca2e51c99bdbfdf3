/*
 * Binds the drafts screen: a ConstraintLayout root with four required children, namely a loading
 * layout, its RainbowTextView label, a nothing-found text and a RecyclerView. Both inflate
 * overloads build R.layout.fragment_my_drafts and pass the root to bind. bind either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class MyDraftsBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final RainbowTextView loadingTxt;

    @NonNull
    public final TextView nothingFoundTxt;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called only from bind, after all four lookups succeed, so no field can be null.
     */
    private MyDraftsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingLayout,
                            @NonNull RainbowTextView loadingTxt, @NonNull TextView nothingFoundTxt,
                            @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.loadingLayout = loadingLayout;
        this.loadingTxt = loadingTxt;
        this.nothingFoundTxt = nothingFoundTxt;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the root's layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDraftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_drafts, parent, false);
        // Requires a non-null parent when true. The root is added before bind validates it, so a
        // failure in bind leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDraftsBinding bind(@NonNull View rootView) {
        // Looks up every required child view in order; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // Breaking out of this block skips the return and lands on the throw below.
        missingId: {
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

            // Example: if only recyclerView is absent, the first three lookups pass, id becomes
            // R.id.recyclerView, and the message names it.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast happens only after all four children were found. A root that is not a
            // ConstraintLayout throws a ClassCastException here rather than the missing-view
            // error.
            return new MyDraftsBinding((ConstraintLayout) rootView, loadingLayout, loadingTxt,
                    nothingFoundTxt, recyclerView);
        }
        // Turns the numeric ID left in id into its package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
