/*
 * Binds the views of a user search result item layout to typed fields. Its only inflate overload
 * takes a parent and an attach flag and ends in bind, which can also wrap an existing root. bind
 * resolves the required children in order and throws at the first one missing, with its resource
 * name; otherwise it returns a binding in which every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class SearchUserItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Child with R.id.loading, an AVLoadingIndicatorView from a third-party loading indicator
     * library.
     */
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Not a child: bind stores the root itself here, so container and getRoot() return the same
     * view.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * Child with R.id.officialImg, a carbon ImageView, while usernameText uses the platform
     * TextView.
     */
    @NonNull
    public final ImageView officialImage;

    /**
     * Child with R.id.profileContainer, a carbon RelativeLayout found under the root and distinct
     * from container.
     */
    @NonNull
    public final RelativeLayout profileContainer;

    /**
     * Child with R.id.userProfileImg, a CircularImageView from a third-party image library.
     */
    @NonNull
    public final CircularImageView userProfileImage;

    @NonNull
    public final TextView usernameText;

    private SearchUserItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull AVLoadingIndicatorView loadingIndicator,
                                  @NonNull RelativeLayout relativeLayout, @NonNull ImageView officialImage,
                                  @NonNull RelativeLayout profileContainer,
                                  @NonNull CircularImageView userProfileImage, @NonNull TextView usernameText) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.container = relativeLayout;
        this.officialImage = officialImage;
        this.profileContainer = profileContainer;
        this.userProfileImage = userProfileImage;
        this.usernameText = usernameText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is not passed to the inflater. Attachment happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View rootView) {
        // Records which id is being looked up, so the error after the block can name it.
        int id;
        missingId:
        {
            id = R.id.loading;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The root is taken by cast, with no lookup and no change to id. A root that is not a
            // carbon RelativeLayout throws ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.officialImg;
            ImageView officialImage = ViewBindings.findChildViewById(rootView, R.id.officialImg);
            if (officialImage == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profileContainer);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.userProfileImg;
            CircularImageView userProfileImage = ViewBindings.findChildViewById(rootView, R.id.userProfileImg);
            if (userProfileImage == null) {
                break missingId;
            }

            id = R.id.usernameTxt;
            TextView usernameText = ViewBindings.findChildViewById(rootView, R.id.usernameTxt);
            if (usernameText == null) {
                break missingId;
            }

            return new SearchUserItemBinding((RelativeLayout) rootView, loadingIndicator, relativeLayout,
                    officialImage, profileContainer, userProfileImage, usernameText);
        }
        // Builds the message from the full resource name, for example one ending in id/usernameTxt
        // when that is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
