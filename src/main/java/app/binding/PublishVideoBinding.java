/*
 * Binds the video publishing screen: a NestedScrollView root and 15 required children, including
 * checkboxes, buttons, a description field and four RecyclerViews. Both inflate overloads build
 * R.layout.activity_publish_video and pass its root to bind. bind checks each ID in turn, throws a
 * NullPointerException naming the first absent one, and otherwise creates the binding through the
 * private constructor. The root is also exposed as the public scrollView field, so both references
 * point to one view. All fields are final and set only once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class PublishVideoBinding {
    /**
     * Holds the same object as scrollView, since bind stores the single root view in both.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final TextView addFriendBtn;

    @NonNull
    public final TextView addHashTagBtn;

    /**
     * The platform CheckBox, while the buttons, texts, image and edit field here are carbon
     * widgets. The lookups in bind assign to these exact types, so the layout's classes must
     * match.
     */
    @NonNull
    public final CheckBox allowCommentCheckbox;

    @NonNull
    public final CheckBox allowDuetCheckbox;

    @NonNull
    public final ImageView backBtn;

    /**
     * Not found by ID: bind casts the root itself and stores it here.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditText descriptionTxt;

    @NonNull
    public final Button draftBtn;

    @NonNull
    public final RecyclerView hashTagsRecyclerView;

    @NonNull
    public final RecyclerView languagesRecyclerView;

    /**
     * An AVLoadingIndicatorView, under the ID loading. A view of another class under that ID fails
     * with a ClassCastException in bind.
     */
    @NonNull
    public final AVLoadingIndicatorView loading;

    @NonNull
    public final Button postBtn;

    @NonNull
    public final CheckBox termsConditionsCheckbox;

    @NonNull
    public final RecyclerView thumbnailRecyclerView;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final RecyclerView usersRecyclerView;

    /**
     * The parameter order must match both the field list and the argument list in bind. The root
     * appears twice, as rootView and as scrollView.
     */
    private PublishVideoBinding(@NonNull NestedScrollView rootView, @NonNull TextView addFriendBtn,
                                @NonNull TextView addHashTagBtn, @NonNull CheckBox allowCommentCheckbox,
                                @NonNull CheckBox allowDuetCheckbox, @NonNull ImageView backBtn,
                                @NonNull NestedScrollView scrollView, @NonNull EditText descriptionTxt,
                                @NonNull Button draftBtn, @NonNull RecyclerView hashTagsRecyclerView,
                                @NonNull RecyclerView languagesRecyclerView,
                                @NonNull AVLoadingIndicatorView loading, @NonNull Button postBtn,
                                @NonNull CheckBox termsConditionsCheckbox,
                                @NonNull RecyclerView thumbnailRecyclerView, @NonNull RelativeLayout topBar,
                                @NonNull RecyclerView usersRecyclerView) {
        this.root = rootView;
        this.addFriendBtn = addFriendBtn;
        this.addHashTagBtn = addHashTagBtn;
        this.allowCommentCheckbox = allowCommentCheckbox;
        this.allowDuetCheckbox = allowDuetCheckbox;
        this.backBtn = backBtn;
        this.scrollView = scrollView;
        this.descriptionTxt = descriptionTxt;
        this.draftBtn = draftBtn;
        this.hashTagsRecyclerView = hashTagsRecyclerView;
        this.languagesRecyclerView = languagesRecyclerView;
        this.loading = loading;
        this.postBtn = postBtn;
        this.termsConditionsCheckbox = termsConditionsCheckbox;
        this.thumbnailRecyclerView = thumbnailRecyclerView;
        this.topBar = topBar;
        this.usersRecyclerView = usersRecyclerView;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static PublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is used only to build the root's layout params; it is not attached yet.
        View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException. The root
        // is added before bind runs, so it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublishVideoBinding bind(@NonNull View rootView) {
        // Looks up every required child view in order; the first one missing ends the lookup
        // and its resource name is reported.
        int id;
        // A failed lookup breaks here with id still set to the ID it was searching for; only full
        // success reaches the return.
        missingId: {
            id = R.id.addFriendBtn;
            TextView addFriendBtn = ViewBindings.findChildViewById(rootView, id);
            if (addFriendBtn == null) {
                break missingId;
            }

            id = R.id.addHashTagBtn;
            TextView addHashTagBtn = ViewBindings.findChildViewById(rootView, id);
            if (addHashTagBtn == null) {
                break missingId;
            }

            id = R.id.allowCommentCheckbox;
            CheckBox allowCommentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allowCommentCheckbox == null) {
                break missingId;
            }

            id = R.id.allowDuetCheckbox;
            CheckBox allowDuetCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allowDuetCheckbox == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // This cast does not set id. A root that is not a NestedScrollView throws a
            // ClassCastException here, before descriptionTxt and the nine lookups after it are
            // tried.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = R.id.descriptionTxt;
            EditText descriptionTxt = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTxt == null) {
                break missingId;
            }

            id = R.id.draftBtn;
            Button draftBtn = ViewBindings.findChildViewById(rootView, id);
            if (draftBtn == null) {
                break missingId;
            }

            id = R.id.hashTagsRecyclerView;
            RecyclerView hashTagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagsRecyclerView == null) {
                break missingId;
            }

            id = R.id.languagesRecyclerView;
            RecyclerView languagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (languagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.postBtn;
            Button postBtn = ViewBindings.findChildViewById(rootView, id);
            if (postBtn == null) {
                break missingId;
            }

            // Example: if the layout lacks termsConditionsCheckbox, the 11 lookups before it pass,
            // id becomes R.id.termsConditionsCheckbox, and thumbnailRecyclerView, topBar and
            // usersRecyclerView are never checked.
            id = R.id.termsConditionsCheckbox;
            CheckBox termsConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionsCheckbox == null) {
                break missingId;
            }

            id = R.id.thumbnailRecyclerView;
            RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBar;
            RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.usersRecyclerView;
            RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (usersRecyclerView == null) {
                break missingId;
            }

            // rootView is cast again here, to the same type as above, so root and scrollView are
            // one object.
            return new PublishVideoBinding((NestedScrollView) rootView, addFriendBtn, addHashTagBtn,
                    allowCommentCheckbox, allowDuetCheckbox, backBtn, scrollView, descriptionTxt,
                    draftBtn, hashTagsRecyclerView, languagesRecyclerView, loading, postBtn,
                    termsConditionsCheckbox, thumbnailRecyclerView, topBar, usersRecyclerView);
        }
        // id still holds the ID whose lookup failed, because it is set right before each lookup.
        // The name reads like "com.valleren.starherowe:id/postBtn". Only the first absent view is
        // reported, even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only this message, so the resource name is the one clue to which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
