/*
 * Holds typed references to the views of the sheet_more_fragment layout. An inflate overload
 * creates the tree and hands its root to bind. bind looks up twenty-four required children in a
 * fixed order: mostly carbon LinearLayouts and TextViews, plus three HorizontalScrollViews and two
 * plain Views. It constructs the holder only when every lookup succeeds, and on the first missing
 * view it stops and throws with that view's resource name. Fields are final and set once in the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the sheet_more_fragment layout file.
 */
public final class SheetMoreBinding {
  /**
   * The only platform LinearLayout here; the other LinearLayout fields use the carbon class by
   * fully qualified name. It is declared before rootView, but field order has no effect, since the
   * constructor assigns each field by name.
   */
  @NonNull
  public final LinearLayout adContainer;

  /**
   * Root of the sheet. bind casts the given view to the platform RelativeLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A carbon ImageView. The lookup casts to it, so a plain platform ImageView with this id would
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView closeShare;

  @NonNull
  public final carbon.widget.LinearLayout copyLinkLayout;

  @NonNull
  public final carbon.widget.LinearLayout downloadLayout;

  @NonNull
  public final carbon.widget.LinearLayout duetVideoLayout;

  @NonNull
  public final carbon.widget.LinearLayout facebookShare;

  @NonNull
  public final carbon.widget.LinearLayout favVideoLayout;

  /**
   * Three required horizontal scrollers. The binding only holds them and sets no scrolling
   * behavior.
   */
  @NonNull
  public final HorizontalScrollView horizontal1;

  @NonNull
  public final HorizontalScrollView horizontal2;

  @NonNull
  public final HorizontalScrollView horizontal3;

  @NonNull
  public final carbon.widget.LinearLayout instagramShare;

  @NonNull
  public final carbon.widget.LinearLayout otherShare;

  @NonNull
  public final carbon.widget.LinearLayout reportVideoLayout;

  @NonNull
  public final TextView shareLayoutTitle;

  /**
   * Typed only as View, so bind takes the lookup result without a cast, and any view class with
   * this id is accepted.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  /**
   * The speed field names drop the underscores of their ids: this one is bound from
   * R.id.speed_0_1x through the constructor parameter speed0_1x.
   */
  @NonNull
  public final TextView speed01x;

  @NonNull
  public final TextView speed05x;

  @NonNull
  public final TextView speed15x;

  @NonNull
  public final TextView speed1x;

  @NonNull
  public final TextView speed2x;

  @NonNull
  public final carbon.widget.LinearLayout twitterShare;

  @NonNull
  public final TextView videoSpeedTitle;

  @NonNull
  public final carbon.widget.LinearLayout whatsAppShare;

  /**
   * Parameter order must match the argument order in bind exactly. Many parameters share a type,
   * so swapping two of the same type would compile and silently bind the wrong views.
   */
  private SheetMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull ImageView closeShare, @NonNull carbon.widget.LinearLayout copyLinkLayout,
      @NonNull carbon.widget.LinearLayout downloadLayout,
      @NonNull carbon.widget.LinearLayout duetVideoLayout,
      @NonNull carbon.widget.LinearLayout facebookShare,
      @NonNull carbon.widget.LinearLayout favVideoLayout,
      @NonNull HorizontalScrollView horizontal1, @NonNull HorizontalScrollView horizontal2,
      @NonNull HorizontalScrollView horizontal3,
      @NonNull carbon.widget.LinearLayout instagramShare,
      @NonNull carbon.widget.LinearLayout otherShare,
      @NonNull carbon.widget.LinearLayout reportVideoLayout, @NonNull TextView shareLayoutTitle,
      @NonNull View space1, @NonNull View space2, @NonNull TextView speed0_1x,
      @NonNull TextView speed0_5x, @NonNull TextView speed1_5x, @NonNull TextView speed1x,
      @NonNull TextView speed2x, @NonNull carbon.widget.LinearLayout twitterShare,
      @NonNull TextView videoSpeedTitle, @NonNull carbon.widget.LinearLayout whatsAppShare) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeShare = closeShare;
    this.copyLinkLayout = copyLinkLayout;
    this.downloadLayout = downloadLayout;
    this.duetVideoLayout = duetVideoLayout;
    this.facebookShare = facebookShare;
    this.favVideoLayout = favVideoLayout;
    this.horizontal1 = horizontal1;
    this.horizontal2 = horizontal2;
    this.horizontal3 = horizontal3;
    this.instagramShare = instagramShare;
    this.otherShare = otherShare;
    this.reportVideoLayout = reportVideoLayout;
    this.shareLayoutTitle = shareLayoutTitle;
    this.space1 = space1;
    this.space2 = space2;
    // Maps the underscored parameter names onto the field names; for example, speed1_5x, found via
    // R.id.speed_1_5x, becomes speed15x.
    this.speed01x = speed0_1x;
    this.speed05x = speed0_5x;
    this.speed15x = speed1_5x;
    this.speed1x = speed1x;
    this.speed2x = speed2x;
    this.twitterShare = twitterShare;
    this.videoSpeedTitle = videoSpeedTitle;
    this.whatsAppShare = whatsAppShare;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached, without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the sheet root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sheet_more_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so after a break id names the first missing view, and
    // later lookups are skipped. Example: if closeShare is present but copyLinkLayout is not, the
    // block exits on the third lookup and the message reports copyLinkLayout.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.closeShare;
      ImageView closeShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeShare == null) {
        break missingId;
      }

      id = R.id.copyLinkLayout;
      carbon.widget.LinearLayout copyLinkLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (copyLinkLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      carbon.widget.LinearLayout downloadLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.duetVideoLayout;
      carbon.widget.LinearLayout duetVideoLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (duetVideoLayout == null) {
        break missingId;
      }

      id = R.id.facebookShare;
      carbon.widget.LinearLayout facebookShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.favVideoLayout;
      carbon.widget.LinearLayout favVideoLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favVideoLayout == null) {
        break missingId;
      }

      id = R.id.horizontal1;
      HorizontalScrollView horizontal1 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontal1 == null) {
        break missingId;
      }

      id = R.id.horizontal2;
      HorizontalScrollView horizontal2 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontal2 == null) {
        break missingId;
      }

      id = R.id.horizontal3;
      HorizontalScrollView horizontal3 = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontal3 == null) {
        break missingId;
      }

      id = R.id.instagramShare;
      carbon.widget.LinearLayout instagramShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.otherShare;
      carbon.widget.LinearLayout otherShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherShare == null) {
        break missingId;
      }

      id = R.id.reportVideoLayout;
      carbon.widget.LinearLayout reportVideoLayout =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportVideoLayout == null) {
        break missingId;
      }

      id = R.id.shareLayoutTitle;
      TextView shareLayoutTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutTitle == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      // Resource ids keep underscores, as in speed_0_1x, while fields do not; the local variable
      // carries the value from one name to the other through the constructor.
      id = R.id.speed_0_1x;
      TextView speed_0_1x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed_0_1x == null) {
        break missingId;
      }

      id = R.id.speed_0_5x;
      TextView speed_0_5x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed_0_5x == null) {
        break missingId;
      }

      id = R.id.speed_1_5x;
      TextView speed_1_5x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed_1_5x == null) {
        break missingId;
      }

      id = R.id.speed_1x;
      TextView speed_1x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed_1x == null) {
        break missingId;
      }

      id = R.id.speed_2x;
      TextView speed_2x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed_2x == null) {
        break missingId;
      }

      id = R.id.twitterShare;
      carbon.widget.LinearLayout twitterShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (twitterShare == null) {
        break missingId;
      }

      id = R.id.videoSpeedTitle;
      TextView videoSpeedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedTitle == null) {
        break missingId;
      }

      id = R.id.whatsAppShare;
      carbon.widget.LinearLayout whatsAppShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShare == null) {
        break missingId;
      }

      // Runs only after all twenty-four lookups returned non-null. Arguments follow the
      // constructor's parameter order, with speed_0_1x through speed_2x landing in speed01x
      // through speed2x.
      return new SheetMoreBinding((RelativeLayout) rootView, adContainer, closeShare, copyLinkLayout,
          downloadLayout, duetVideoLayout, facebookShare, favVideoLayout, horizontal1, horizontal2,
          horizontal3, instagramShare, otherShare, reportVideoLayout, shareLayoutTitle, space1,
          space2, speed_0_1x, speed_0_5x, speed_1_5x, speed_1x, speed_2x, twitterShare,
          videoSpeedTitle, whatsAppShare);
    }
    // getResourceName yields the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
