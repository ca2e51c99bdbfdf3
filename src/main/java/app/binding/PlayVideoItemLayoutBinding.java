/*
 * Connects the layout of one video item to typed view fields: the player and its thumbnail, the
 * like, comment, gift and more actions with their counts, the uploader's profile and name, the
 * sound row, the description, the view count, and loading and error views. inflate builds the tree
 * under a given parent, and bind looks up twenty-seven children by ID, adds the root itself, and
 * passes all twenty-nine references to the private constructor. Every field is final and set once.
 * A missing child makes bind throw a NullPointerException naming it, so the caller gets either a
 * full binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carbon.widget.ImageView;

import com.valleren.starherowe.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.tylersuehr.socialtextview.SocialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class PlayVideoItemLayoutBinding {
  /**
   * Top-level view of the item layout, cast to android.widget.RelativeLayout in bind and read
   * through getRoot.
   */
  private final RelativeLayout root;

  /**
   * A plain android.widget.LinearLayout, as the LinearLayout import refers to; the carbon layouts
   * in this class are written with their full package name.
   */
  public final LinearLayout adContainer;

  /** comment image */
  public final ImageView commentImage;

  /** comment layout */
  public final carbon.widget.LinearLayout commentLayout;

  /** comments count */
  public final TextView commentsCountTxt;

  /**
   * Must be a SocialTextView in the layout, or the cast in bind throws ClassCastException.
   */
  public final SocialTextView descriptionTxt;

  /** exo play */
  public final ImageView exoPlay;

  /**
   * The ExoPlayer PlayerView found by ID R.id.exo_player_view; bind requires it like every other
   * child.
   */
  public final PlayerView exoPlayerView;

  /** gift image */
  public final ImageView giftImage;

  /** gifts layout */
  public final carbon.widget.LinearLayout giftsLayout;

  /** like image */
  public final ImageView likeImage;

  /** like layout */
  public final carbon.widget.LinearLayout likeLayout;

  /** LIKES COUNT */
  public final TextView likesCountTxt;

  /**
   * Not looked up by ID: bind sets it to rootView itself, so it is the same object as root.
   */
  public final RelativeLayout rootLayout;

  /** more layout */
  public final carbon.widget.LinearLayout moreLayout;

  /** official img */
  public final ImageView officialImg;

  /**
   * android.widget.LinearLayout, unlike the carbon-typed like, comment, gifts and more layouts.
   */
  public final LinearLayout optionsLayout;

  /**
   * A carbon.widget.RelativeLayout, a different class from the android RelativeLayout used for
   * root and rootLayout.
   */
  public final carbon.widget.RelativeLayout profileContainer;

  public final LinearLayout soundContainer;

  /**
   * Bound from R.id.soundLoadingAnim; its type is AVLoadingIndicatorView.
   */
  public final AVLoadingIndicatorView soundLoadingAnim;

  /** SOUND NAME */
  public final TextView soundNameTxt;

  /** thumbnail img */
  public final android.widget.ImageView thumbnailImg;

  /**
   * A CircularImageView, not either of the ImageView types used elsewhere in this class.
   */
  public final CircularImageView userProfileImg;

  public final TextView username;

  public final LinearLayout usernameDetailsContainer;

  /**
   * A carbon LinearLayout looked up like the others; bind fails if the layout lacks it.
   */
  public final carbon.widget.LinearLayout videoErrorLayout;

  public final ProgressBar videoLoadingBar;

  /**
   * videoMessageTxt and viewsTxt are carbon.widget.TextView, while commentsCountTxt,
   * likesCountTxt, soundNameTxt and username are android TextView; a layout tag of the other kind
   * makes the cast in bind fail.
   */
  public final carbon.widget.TextView videoMessageTxt;

  public final carbon.widget.TextView viewsTxt;

  /**
   * Takes twenty-nine views in a fixed order. Many neighbouring parameters share a type, such as
   * the carbon ImageView and LinearLayout pairs, so a reordered call still compiles but misassigns
   * fields.
   */
  private PlayVideoItemLayoutBinding(RelativeLayout root,
      LinearLayout adContainer, ImageView commentImage,
      carbon.widget.LinearLayout commentLayout, TextView commentsCountTxt,
      SocialTextView descriptionTxt, ImageView exoPlay,
      PlayerView exoPlayerView, ImageView giftImage,
      carbon.widget.LinearLayout giftsLayout, ImageView likeImage,
      carbon.widget.LinearLayout likeLayout, TextView likesCountTxt,
      RelativeLayout rootLayout, carbon.widget.LinearLayout moreLayout,
      ImageView officialImg, LinearLayout optionsLayout,
      carbon.widget.RelativeLayout profileContainer, LinearLayout soundContainer,
      AVLoadingIndicatorView soundLoadingAnim, TextView soundNameTxt,
      android.widget.ImageView thumbnailImg, CircularImageView userProfileImg,
      TextView username, LinearLayout usernameDetailsContainer,
      carbon.widget.LinearLayout videoErrorLayout, ProgressBar videoLoadingBar,
      carbon.widget.TextView videoMessageTxt, carbon.widget.TextView viewsTxt) {
    this.root = root;
    this.adContainer = adContainer;
    this.commentImage = commentImage;
    this.commentLayout = commentLayout;
    this.commentsCountTxt = commentsCountTxt;
    this.descriptionTxt = descriptionTxt;
    this.exoPlay = exoPlay;
    this.exoPlayerView = exoPlayerView;
    this.giftImage = giftImage;
    this.giftsLayout = giftsLayout;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likesCountTxt = likesCountTxt;
    this.rootLayout = rootLayout;
    this.moreLayout = moreLayout;
    this.officialImg = officialImg;
    this.optionsLayout = optionsLayout;
    this.profileContainer = profileContainer;
    this.soundContainer = soundContainer;
    this.soundLoadingAnim = soundLoadingAnim;
    this.soundNameTxt = soundNameTxt;
    this.thumbnailImg = thumbnailImg;
    this.userProfileImg = userProfileImg;
    this.username = username;
    this.usernameDetailsContainer = usernameDetailsContainer;
    this.videoErrorLayout = videoErrorLayout;
    this.videoLoadingBar = videoLoadingBar;
    this.videoMessageTxt = videoMessageTxt;
    this.viewsTxt = viewsTxt;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The only inflate overload, so a caller always supplies a parent, which may be null, and an
   * attach flag. The inflater itself never attaches; addView does it when asked, and throws on a
   * null parent.
   */
  public static PlayVideoItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayVideoItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.comment_image;
      // ImageView here is carbon.widget.ImageView through the import, so a plain android ImageView
      // with this ID fails the cast with ClassCastException.
      ImageView commentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      carbon.widget.LinearLayout commentLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentsCountTxt;
      TextView commentsCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTxt == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      SocialTextView descriptionTxt = (SocialTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gifts_layout;
      carbon.widget.LinearLayout giftsLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftsLayout == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_layout;
      carbon.widget.LinearLayout likeLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likesCountTxt;
      TextView likesCountTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likesCountTxt == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged and this step can never break. Because
      // the cast runs here, a root of the wrong type throws ClassCastException before any later
      // child, from more_layout on, could be reported missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.more_layout;
      carbon.widget.LinearLayout moreLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.officialImg;
      ImageView officialImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      carbon.widget.RelativeLayout profileContainer =
          (carbon.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.soundContainer;
      LinearLayout soundContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (soundContainer == null) {
        break missingId;
      }

      id = R.id.soundLoadingAnim;
      AVLoadingIndicatorView soundLoadingAnim =
          (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (soundLoadingAnim == null) {
        break missingId;
      }

      id = R.id.soundNameTxt;
      TextView soundNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundNameTxt == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      // Written with its full name because ImageView alone means the carbon class in this file;
      // the thumbnail is the only android.widget.ImageView bound here.
      android.widget.ImageView thumbnailImg =
          (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      CircularImageView userProfileImg = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameDetailsContainer;
      LinearLayout usernameDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usernameDetailsContainer == null) {
        break missingId;
      }

      id = R.id.videoErrorLayout;
      carbon.widget.LinearLayout videoErrorLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoErrorLayout == null) {
        break missingId;
      }

      id = R.id.videoLoadingBar;
      ProgressBar videoLoadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingBar == null) {
        break missingId;
      }

      id = R.id.videoMessageTxt;
      carbon.widget.TextView videoMessageTxt =
          (carbon.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoMessageTxt == null) {
        break missingId;
      }

      id = R.id.viewsTxt;
      carbon.widget.TextView viewsTxt = (carbon.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewsTxt == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so root and rootLayout end up as the same
      // object.
      return new PlayVideoItemLayoutBinding((RelativeLayout) rootView, adContainer, commentImage,
          commentLayout, commentsCountTxt, descriptionTxt, exoPlay, exoPlayerView, giftImage,
          giftsLayout, likeImage, likeLayout, likesCountTxt, rootLayout, moreLayout, officialImg,
          optionsLayout, profileContainer, soundContainer, soundLoadingAnim, soundNameTxt,
          thumbnailImg, userProfileImg, username, usernameDetailsContainer, videoErrorLayout,
          videoLoadingBar, videoMessageTxt, viewsTxt);
    }
    // Example: if every view through username is found but usernameDetailsContainer is not, id is
    // R.id.usernameDetailsContainer and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
