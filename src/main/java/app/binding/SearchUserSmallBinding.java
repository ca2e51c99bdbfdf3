/*
 * Wraps R.layout.item_search_user_small. Its root is a carbon RelativeLayout that also serves as
 * the container field, next to four children found by id. inflate builds the tree and passes it to
 * bind, which throws a NullPointerException naming the first child id it cannot find.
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

import androidx.viewbinding.ViewBindings;

public final class SearchUserSmallBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root: bind takes rootView itself instead of looking up a child, so
   * container and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView officialImg;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final CircularImageView userProfileImg;

  @NonNull
  public final TextView usernameTxt;

  private SearchUserSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView officialImg,
      @NonNull RelativeLayout profileContainer, @NonNull CircularImageView userProfileImg,
      @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.container = container;
    this.officialImg = officialImg;
    this.profileContainer = profileContainer;
    this.userProfileImg = userProfileImg;
    this.usernameTxt = usernameTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root. When attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_search_user_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup is needed for the root, so this step cannot raise the missing-view error. A
      // root of another type throws a ClassCastException here, before id is first assigned.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.officialImg;
      ImageView officialImg = ViewBindings.findChildViewById(rootView, R.id.officialImg);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profileContainer);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircularImageView userProfileImg = ViewBindings.findChildViewById(rootView, R.id.userProfileImg);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextView usernameTxt = ViewBindings.findChildViewById(rootView, R.id.usernameTxt);
      if (usernameTxt == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded; rootView is passed twice, once as the
      // root and once as container.
      return new SearchUserSmallBinding((RelativeLayout) rootView, container, officialImg,
          profileContainer, userProfileImg, usernameTxt);
    }
    // For example, if officialImg and profileContainer are found but userProfileImg is not, id is
    // R.id.userProfileImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
