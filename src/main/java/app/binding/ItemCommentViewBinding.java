/*
 * Wraps the tree inflated from R.layout.item_comment_view and holds typed references to its root
 * and nine views. One of these, layout, is the root itself rather than a looked-up child. inflate
 * builds the tree against an optional parent and hands it to bind. bind resolves the children by
 * id in a fixed order and throws on the first one it cannot find. Several of the types come from
 * external libraries, and each cast requires the view under that id to match.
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

import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.tylersuehr.socialtextview.SocialTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemCommentViewBinding {
  /**
   * The root view cast to carbon's RelativeLayout; the same object is also stored in layout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView commentByTxt;

  @NonNull
  public final SocialTextView commentTxt;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final AVLoadingIndicatorView loading;

  /**
   * Not looked up by id: bind assigns the root view here, so layout and root always refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView officialImg;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final CircularImageView userProfileComment;

  /**
   * Receives rootView twice, once as root and once as layout, both from bind.
   */
  private ItemCommentViewBinding(@NonNull RelativeLayout root, @NonNull TextView commentByTxt,
      @NonNull SocialTextView commentTxt, @NonNull TextView dateTimeTxt, @NonNull ImageView deleteBtn,
      @NonNull AVLoadingIndicatorView loading, @NonNull RelativeLayout layout,
      @NonNull ImageView officialImg, @NonNull RelativeLayout profileContainer,
      @NonNull CircularImageView userProfileComment) {
    this.root = root;
    this.commentByTxt = commentByTxt;
    this.commentTxt = commentTxt;
    this.dateTimeTxt = dateTimeTxt;
    this.deleteBtn = deleteBtn;
    this.loading = loading;
    this.layout = layout;
    this.officialImg = officialImg;
    this.profileContainer = profileContainer;
    this.userProfileComment = userProfileComment;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup records its id before searching, and a null result breaks to the throw with that
    // id. The root assignment in the middle sets no id and cannot break.
    missingId: {
      id = R.id.commentByTxt;
      TextView commentByTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentByTxt == null) {
        break missingId;
      }

      id = R.id.commentTxt;
      SocialTextView commentTxt = (SocialTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentTxt == null) {
        break missingId;
      }

      id = R.id.dateTimeTxt;
      TextView dateTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root doubles as this field. No lookup is needed, and id still holds R.id.loading from
      // the step before.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.officialImg;
      ImageView officialImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.userProfileComment;
      CircularImageView userProfileComment = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (userProfileComment == null) {
        break missingId;
      }

      // Passes rootView both as the root argument and through layout, so the two fields get the
      // same instance.
      return new ItemCommentViewBinding((RelativeLayout) rootView, commentByTxt, commentTxt,
          dateTimeTxt, deleteBtn, loading, layout, officialImg, profileContainer,
          userProfileComment);
    }
    // Only a break from the block above reaches here, so id names a view the search did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
