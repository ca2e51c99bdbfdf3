/*
 * Wraps the comments sheet layout and holds one final, typed reference to each of its 18 required
 * child views, so callers reach them without repeated ID lookups. Both inflate overloads build the
 * tree from R.layout.sheet_comments_fragment and pass the root to bind. bind finds each child,
 * throws a NullPointerException naming the first absent one, and otherwise calls the private
 * constructor. Every instance is therefore complete: no field is ever null, and each field is set
 * once and never changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

/**
 * The constructor is private, so instances come only from bind, either directly or through an
 * inflate overload.
 */
public final class CommentsSheetBinding {
    /**
     * Holds the top of the tree. bind casts the given view to RelativeLayout before storing it
     * here, so only a RelativeLayout root reaches this field.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView amazingVideoTxt;

    @NonNull
    public final TextView beTheFirstToComment;

    @NonNull
    public final ImageView closeComments;

    /**
     * The platform EditText, unlike the carbon TextView and ImageView fields around it. bind
     * assigns the looked-up view to exactly this type.
     */
    @NonNull
    public final EditText commentET;

    @NonNull
    public final LinearLayout commentETContainer;

    @NonNull
    public final RecyclerView commentsRecyclerView;

    @NonNull
    public final TextView commentsTitle;

    @NonNull
    public final TextView funnyTxt;

    @NonNull
    public final TextView goodTxt;

    @NonNull
    public final TextView jaiShriRamTxt;

    @NonNull
    public final ConstraintLayout loadingLayout;

    /**
     * A RainbowTextView, not a plain TextView. If the layout holds a view of another class under
     * this ID, the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RainbowTextView loadingTxt;

    @NonNull
    public final TextView loveItTxt;

    @NonNull
    public final HorizontalScrollView moreCommentsContainer;

    @NonNull
    public final TextView niceTxt;

    @NonNull
    public final ImageView postComment;

    @NonNull
    public final TextView radheRadheTxt;

    @NonNull
    public final TextView veryInspiringTxt;

    /**
     * Receives views that bind has already found. The parameter order matches the field order and
     * the argument list of bind's return statement, so adding a view means changing all three
     * together.
     */
    private CommentsSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView amazingVideoTxt,
                                 @NonNull TextView beTheFirstToComment, @NonNull ImageView closeComments,
                                 @NonNull EditText commentET, @NonNull LinearLayout commentETContainer,
                                 @NonNull RecyclerView commentsRecyclerView,
                                 @NonNull TextView commentsTitle, @NonNull TextView funnyTxt,
                                 @NonNull TextView goodTxt, @NonNull TextView jaiShriRamTxt,
                                 @NonNull ConstraintLayout loadingLayout, @NonNull RainbowTextView loadingTxt,
                                 @NonNull TextView loveItTxt,
                                 @NonNull HorizontalScrollView moreCommentsContainer,
                                 @NonNull TextView niceTxt, @NonNull ImageView postComment,
                                 @NonNull TextView radheRadheTxt, @NonNull TextView veryInspiringTxt) {
        this.root = rootView;
        this.amazingVideoTxt = amazingVideoTxt;
        this.beTheFirstToComment = beTheFirstToComment;
        this.closeComments = closeComments;
        this.commentET = commentET;
        this.commentETContainer = commentETContainer;
        this.commentsRecyclerView = commentsRecyclerView;
        this.commentsTitle = commentsTitle;
        this.funnyTxt = funnyTxt;
        this.goodTxt = goodTxt;
        this.jaiShriRamTxt = jaiShriRamTxt;
        this.loadingLayout = loadingLayout;
        this.loadingTxt = loadingTxt;
        this.loveItTxt = loveItTxt;
        this.moreCommentsContainer = moreCommentsContainer;
        this.niceTxt = niceTxt;
        this.postComment = postComment;
        this.radheRadheTxt = radheRadheTxt;
        this.veryInspiringTxt = veryInspiringTxt;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that was passed to bind.
        return root;
    }

    @NonNull
    public static CommentsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are not resolved against
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentsSheetBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from that container. Attaching it is left to the next step.
        View root = inflater.inflate(R.layout.sheet_comments_fragment, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        // The root is added before bind checks its children, so a bind failure leaves the root
        // already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentsSheetBinding bind(@NonNull View rootView) {
        // Looks up every required child view in order; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // Each failed lookup breaks out of this labelled block with id holding the failed ID, and
        // only full success reaches the return inside it. The label and the String missingId
        // further down live in separate Java namespaces, so the shared name does not clash.
        missingId: {
            id = R.id.amazingVideoTxt;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the ID. The result is cast to the variable's type on assignment, so a view
            // of an incompatible class throws a ClassCastException here instead of taking the
            // missing-view path.
            TextView amazingVideoTxt = ViewBindings.findChildViewById(rootView, id);
            if (amazingVideoTxt == null) {
                break missingId;
            }

            id = R.id.beTheFirstToComment;
            TextView beTheFirstToComment = ViewBindings.findChildViewById(rootView, id);
            if (beTheFirstToComment == null) {
                break missingId;
            }

            id = R.id.closeComments;
            ImageView closeComments = ViewBindings.findChildViewById(rootView, id);
            if (closeComments == null) {
                break missingId;
            }

            // Example: if the layout lacks commentET but has the three views checked before it, id
            // is R.id.commentET when the break runs, and the 14 lookups after it are never tried.
            id = R.id.commentET;
            EditText commentET = ViewBindings.findChildViewById(rootView, id);
            if (commentET == null) {
                break missingId;
            }

            id = R.id.commentETContainer;
            LinearLayout commentETContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentETContainer == null) {
                break missingId;
            }

            id = R.id.commentsRecyclerView;
            RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.commentsTitle;
            TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (commentsTitle == null) {
                break missingId;
            }

            id = R.id.funnyTxt;
            TextView funnyTxt = ViewBindings.findChildViewById(rootView, id);
            if (funnyTxt == null) {
                break missingId;
            }

            id = R.id.goodTxt;
            TextView goodTxt = ViewBindings.findChildViewById(rootView, id);
            if (goodTxt == null) {
                break missingId;
            }

            id = R.id.jaiShriRamTxt;
            TextView jaiShriRamTxt = ViewBindings.findChildViewById(rootView, id);
            if (jaiShriRamTxt == null) {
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

            id = R.id.loveItTxt;
            TextView loveItTxt = ViewBindings.findChildViewById(rootView, id);
            if (loveItTxt == null) {
                break missingId;
            }

            id = R.id.moreCommentsContainer;
            HorizontalScrollView moreCommentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreCommentsContainer == null) {
                break missingId;
            }

            id = R.id.niceTxt;
            TextView niceTxt = ViewBindings.findChildViewById(rootView, id);
            if (niceTxt == null) {
                break missingId;
            }

            id = R.id.postComment;
            ImageView postComment = ViewBindings.findChildViewById(rootView, id);
            if (postComment == null) {
                break missingId;
            }

            id = R.id.radheRadheTxt;
            TextView radheRadheTxt = ViewBindings.findChildViewById(rootView, id);
            if (radheRadheTxt == null) {
                break missingId;
            }

            id = R.id.veryInspiringTxt;
            TextView veryInspiringTxt = ViewBindings.findChildViewById(rootView, id);
            if (veryInspiringTxt == null) {
                break missingId;
            }

            // Reached only when all 18 lookups found a view. The root cast comes last, so a root
            // that is not a RelativeLayout throws a ClassCastException only after every child was
            // found.
            return new CommentsSheetBinding((RelativeLayout) rootView, amazingVideoTxt,
                    beTheFirstToComment, closeComments, commentET, commentETContainer,
                    commentsRecyclerView, commentsTitle, funnyTxt, goodTxt, jaiShriRamTxt,
                    loadingLayout, loadingTxt, loveItTxt, moreCommentsContainer, niceTxt,
                    postComment, radheRadheTxt, veryInspiringTxt);
        }
        // id still holds the last ID tried, which is the one that was missing. The message names
        // only that first absent view, e.g. "com.valleren.starherowe:id/niceTxt". Any later missing
        // views surface only after this one is added.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means no caller ever receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
