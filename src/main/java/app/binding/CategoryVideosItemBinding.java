/*
 * Wraps R.layout.category_videos_item, whose root is a carbon RelativeLayout, and exposes fifteen
 * child views as final fields. Only the three-argument inflate is offered, so callers always state
 * a parent and whether to attach. bind looks each child up by id in a fixed order and passes them
 * all to the private constructor. It throws a NullPointerException naming the first missing id, so
 * a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class CategoryVideosItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the snake_case id comment_image; commentLayout, likeImage and likeLayout
   * likewise come from comment_layout, like_image and like_layout.
   */
  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentsCountTxt;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likesCountTxt;

  /**
   * RainbowTextView from the htextview library; the layout element must be that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final RainbowTextView loadingTxt;

  @NonNull
  public final ImageView officialImg;

  /**
   * A framework LinearLayout, unlike commentLayout and likeLayout, which are carbon LinearLayouts;
   * the import of carbon.widget.LinearLayout makes the fully qualified name necessary here.
   */
  @NonNull
  public final android.widget.LinearLayout optionsLayout;

  @NonNull
  public final RelativeLayout profileContainer;

  /**
   * A framework ImageView, while commentImage, likeImage and officialImg are carbon ImageViews.
   */
  @NonNull
  public final android.widget.ImageView thumbnailImg;

  /**
   * CircularImageView from the circularimageview library, shared in type with userProfileImg in
   * the search-user binding.
   */
  @NonNull
  public final CircularImageView userProfileImg;

  @NonNull
  public final TextView username;

  @NonNull
  public final android.widget.LinearLayout usernameDetailsContainer;

  @NonNull
  public final TextView viewsCountTxt;

  /**
   * Receives only views that bind has already checked for null, in the same order as the fields
   * are declared.
   */
  private CategoryVideosItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commentImage,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentsCountTxt,
      @NonNull ImageView likeImage, @NonNull LinearLayout likeLayout,
      @NonNull TextView likesCountTxt, @NonNull RainbowTextView loadingTxt,
      @NonNull ImageView officialImg, @NonNull android.widget.LinearLayout optionsLayout,
      @NonNull RelativeLayout profileContainer, @NonNull android.widget.ImageView thumbnailImg,
      @NonNull CircularImageView userProfileImg, @NonNull TextView username,
      @NonNull android.widget.LinearLayout usernameDetailsContainer,
      @NonNull TextView viewsCountTxt) {
    this.rootView = rootView;
    this.commentImage = commentImage;
    this.commentLayout = commentLayout;
    this.commentsCountTxt = commentsCountTxt;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likesCountTxt = likesCountTxt;
    this.loadingTxt = loadingTxt;
    this.officialImg = officialImg;
    this.optionsLayout = optionsLayout;
    this.profileContainer = profileContainer;
    this.thumbnailImg = thumbnailImg;
    this.userProfileImg = userProfileImg;
    this.username = username;
    this.usernameDetailsContainer = usernameDetailsContainer;
    this.viewsCountTxt = viewsCountTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryVideosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root rather than the parent. addView
    // then attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.category_videos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryVideosItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks to the error path after it, and
    // the only normal way out is the return at its end.
    missingId: {
      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, R.id.comment_image);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentsCountTxt;
      TextView commentsCountTxt = ViewBindings.findChildViewById(rootView, R.id.commentsCountTxt);
      if (commentsCountTxt == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, R.id.like_image);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likesCountTxt;
      TextView likesCountTxt = ViewBindings.findChildViewById(rootView, R.id.likesCountTxt);
      if (likesCountTxt == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = ViewBindings.findChildViewById(rootView, R.id.loadingTxt);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.officialImg;
      ImageView officialImg = ViewBindings.findChildViewById(rootView, R.id.officialImg);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, R.id.optionsLayout);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profileContainer);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      android.widget.ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, R.id.thumbnailImg);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircularImageView userProfileImg = ViewBindings.findChildViewById(rootView, R.id.userProfileImg);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameDetailsContainer;
      android.widget.LinearLayout usernameDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.usernameDetailsContainer);
      if (usernameDetailsContainer == null) {
        break missingId;
      }

      id = R.id.viewsCountTxt;
      TextView viewsCountTxt = ViewBindings.findChildViewById(rootView, R.id.viewsCountTxt);
      if (viewsCountTxt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Several neighbouring parameters share a
      // type, so this argument order must track the constructor by hand.
      return new CategoryVideosItemBinding((RelativeLayout) rootView, commentImage, commentLayout,
          commentsCountTxt, likeImage, likeLayout, likesCountTxt, loadingTxt, officialImg,
          optionsLayout, profileContainer, thumbnailImg, userProfileImg, username,
          usernameDetailsContainer, viewsCountTxt);
    }
    // For example, if the first six views are found but loadingTxt is not, id is R.id.loadingTxt
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
