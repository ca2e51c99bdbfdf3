/*
 * Connects the grid cell layout's views to typed fields. inflate builds the layout and hands its
 * root to bind. bind looks up ten child views by id in a fixed order and passes them to the
 * private constructor. The constructor stores eight of them under two field names each. Nothing is
 * cached: every bind call searches the view tree again and returns a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.user_item, the video grid cell. ThumbnailListAdapter and UserListAdapter2
 * read the same views under two sets of names, so each pair below (usernameTxt/username,
 * viewsTxt/viewsText, commentTxt/commentCount, likeTxt/likeCount, officialBadge/verifiedIcon,
 * profileImg/profileImage, thumbnailImg/thumbnail, shimmer/loading) holds one view twice.
 */
public final class UserItemBinding {
  /**
   * The root view that bind was given, kept as the cast RelativeLayout so getRoot can return it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentTxt;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView likeTxt;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView officialBadge;

  @NonNull
  public final ImageView verifiedIcon;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final CircularImageView profileImg;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final AVLoadingIndicatorView shimmer;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ImageView thumbnailImg;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView usernameTxt;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView viewsTxt;

  @NonNull
  public final TextView viewsText;

  /**
   * Takes the root and ten child views. distance and placeholder are the only ones stored under a
   * single name; the other eight fill two fields each.
   */
  private UserItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView commentTxt,
      @NonNull TextView distance, @NonNull TextView likeTxt, @NonNull ImageView officialBadge,
      @NonNull ImageView placeholder, @NonNull CircularImageView profileImg,
      @NonNull AVLoadingIndicatorView shimmer, @NonNull ImageView thumbnailImg,
      @NonNull TextView usernameTxt, @NonNull TextView viewsTxt) {
    this.rootView = rootView;
    this.commentTxt = commentTxt;
    this.commentCount = commentTxt;
    this.distance = distance;
    this.likeTxt = likeTxt;
    this.likeCount = likeTxt;
    this.officialBadge = officialBadge;
    this.verifiedIcon = officialBadge;
    this.placeholder = placeholder;
    this.profileImg = profileImg;
    this.profileImage = profileImg;
    this.shimmer = shimmer;
    this.loading = shimmer;
    this.thumbnailImg = thumbnailImg;
    this.thumbnail = thumbnailImg;
    this.usernameTxt = usernameTxt;
    this.username = usernameTxt;
    this.viewsTxt = viewsTxt;
    this.viewsText = viewsTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so its layout_width and
    // layout_height attributes are not applied until a parent sets params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params. Adding is
    // done by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to look up before searching. A break therefore leaves
    // the first missing view's id in id for the error message below, and later views are not
    // searched.
    missingId: {
      id = R.id.commentTxt;
      TextView commentTxt = ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.likeTxt;
      TextView likeTxt = ViewBindings.findChildViewById(rootView, id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.officialBadge;
      ImageView officialBadge = ViewBindings.findChildViewById(rootView, id);
      if (officialBadge == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profileImg;
      CircularImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.shimmer;
      AVLoadingIndicatorView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      id = R.id.viewsTxt;
      TextView viewsTxt = ViewBindings.findChildViewById(rootView, id);
      if (viewsTxt == null) {
        break missingId;
      }

      // All ten views were found at this point. The cast throws ClassCastException if the root is
      // not a carbon RelativeLayout.
      return new UserItemBinding((RelativeLayout) rootView, commentTxt, distance, likeTxt,
          officialBadge, placeholder, profileImg, shimmer, thumbnailImg, usernameTxt, viewsTxt);
    }
    // getResourceName gives the full name with package, type and entry, so the message ends in id/
    // and the missing view's id name, for example id/distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
