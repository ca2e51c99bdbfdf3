/*
 * Binds the fragment_user_videos layout: inflate builds the tree, and bind collects four child
 * views from it. bind stops at the first missing view and throws NullPointerException with that
 * id's resource name. The root must be a ConstraintLayout, and that cast happens only after all
 * four lookups succeed.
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

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;
import androidx.viewbinding.ViewBindings;

public final class UserVideosBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A ConstraintLayout found among the root's descendants, so it is a different view from root.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;

    /**
     * RainbowTextView comes from the htextview library; a plain TextView under loadingTxt fails
     * the cast in bind.
     */
    @NonNull
    public final RainbowTextView loadingTxt;

    @NonNull
    public final TextView nothingFoundTxt;

    @NonNull
    public final RecyclerView recyclerView;

    private UserVideosBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout loadingLayout, @NonNull RainbowTextView loadingTxt,
            @NonNull TextView nothingFoundTxt, @NonNull RecyclerView recyclerView) {
        this.root = root;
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
    public static UserVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root's layout attributes get no LayoutParams and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_videos, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVideosBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id still set, so the throw below names exactly
        // the missing view.
        missingId: {
            id = R.id.loadingLayout;
            // A view of a different class under this id throws ClassCastException at the
            // assignment rather than breaking.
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

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root of another class passes every lookup and only then throws ClassCastException
            // at this cast.
            return new UserVideosBinding((ConstraintLayout) rootView, loadingLayout, loadingTxt,
                    nothingFoundTxt, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
