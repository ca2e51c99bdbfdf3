/*
 * Binds the activity_invite_user layout: a ScrollView root with ten required children. These are
 * platform LinearLayout and RelativeLayout views plus carbon image, text and linear-layout
 * widgets. Inflate builds the tree, and bind resolves each child by id in alphabetical order
 * matching the fields, stopping at the first one absent. The plain name LinearLayout means the
 * platform class here, so the carbon LinearLayout type is written out in full wherever it is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class InviteUserActivityBinding {
  private final ScrollView rootView;

  /**
   * Platform LinearLayout, unlike the four carbon LinearLayout fields below; changing the import
   * would change which cast bind applies.
   */
  public final LinearLayout adContainer;

  public final ImageView backBtn;

  public final ImageView copyBtn;

  /**
   * Fully qualified because the simple name LinearLayout already refers to the platform class in
   * this file.
   */
  public final carbon.widget.LinearLayout facebookShare;

  public final carbon.widget.LinearLayout instagramShare;

  public final carbon.widget.LinearLayout otherShare;

  public final TextView referCodeTxt;

  public final TextView referDescriptionTxt;

  public final RelativeLayout topBar;

  public final carbon.widget.LinearLayout whatsAppShare;

  private InviteUserActivityBinding(ScrollView rootView,
      LinearLayout adContainer, ImageView backBtn, ImageView copyBtn,
      carbon.widget.LinearLayout facebookShare, carbon.widget.LinearLayout instagramShare,
      carbon.widget.LinearLayout otherShare, TextView referCodeTxt,
      TextView referDescriptionTxt, RelativeLayout topBar,
      carbon.widget.LinearLayout whatsAppShare) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.copyBtn = copyBtn;
    this.facebookShare = facebookShare;
    this.instagramShare = instagramShare;
    this.otherShare = otherShare;
    this.referCodeTxt = referCodeTxt;
    this.referDescriptionTxt = referDescriptionTxt;
    this.topBar = topBar;
    this.whatsAppShare = whatsAppShare;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the returned root is unattached and the caller must place it.
   */
  public static InviteUserActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InviteUserActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A true attachToParent adds the root afterward, and with a null
    // parent that addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child found is cast to its field's type, so a view with the right id but another class
   * raises ClassCastException instead of the missing-view error.
   */
  public static InviteUserActivityBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = (ImageView) ViewBindings.findChildViewById(view, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.facebookShare;
      carbon.widget.LinearLayout facebookShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(view, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.instagramShare;
      carbon.widget.LinearLayout instagramShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(view, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.otherShare;
      carbon.widget.LinearLayout otherShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(view, id);
      if (otherShare == null) {
        break missingId;
      }

      id = R.id.referCodeTxt;
      TextView referCodeTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (referCodeTxt == null) {
        break missingId;
      }

      id = R.id.referDescriptionTxt;
      TextView referDescriptionTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (referDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor means all ten children exist, and only then is the
      // root cast to ScrollView.
      id = R.id.whatsAppShare;
      carbon.widget.LinearLayout whatsAppShare =
          (carbon.widget.LinearLayout) ViewBindings.findChildViewById(view, id);
      if (whatsAppShare == null) {
        break missingId;
      }

      return new InviteUserActivityBinding((ScrollView) view, adContainer, backBtn, copyBtn,
          facebookShare, instagramShare, otherShare, referCodeTxt, referDescriptionTxt, topBar,
          whatsAppShare);
    }
    // Example: with copyBtn missing, adContainer and backBtn succeed and the third check breaks.
    // The message names copyBtn, and the seven later lookups are skipped.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
