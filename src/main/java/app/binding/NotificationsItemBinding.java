/*
 * Binds one notifications_item row: a carbon RelativeLayout root with a platform TextView, two
 * carbon ImageViews and a SocialTextView. Only the three-argument inflate exists, so every call
 * states a parent and an attach flag. Bind resolves the four children by id. The root is exposed
 * twice, through getRoot and through noticeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.tylersuehr.socialtextview.SocialTextView;

import androidx.viewbinding.ViewBindings;

public final class NotificationsItemBinding {
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; no separate child lookup backs it.
   */
  public final RelativeLayout noticeLayout;

  public final TextView noticeDateTimeTxt;

  public final ImageView noticeIcon;

  public final ImageView noticeImg;

  public final SocialTextView notificationTxt;

  private NotificationsItemBinding(RelativeLayout rootView, RelativeLayout root,
      TextView noticeDateTimeTxt, ImageView noticeIcon,
      ImageView noticeImg, SocialTextView notificationTxt) {
    this.rootView = rootView;
    this.noticeLayout = root;
    this.noticeDateTimeTxt = noticeDateTimeTxt;
    this.noticeIcon = noticeIcon;
    this.noticeImg = noticeImg;
    this.notificationTxt = notificationTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NotificationsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationsItemBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      // Casting the root first means a root of the wrong class fails with ClassCastException
      // before any child is looked up. The explore and favourites bindings, by contrast, cast
      // their root only at the constructor call.
      final RelativeLayout root = (RelativeLayout) view;
      id = R.id.noticeDateTimeTxt;
      TextView noticeDateTimeTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (noticeDateTimeTxt == null) {
        break missingId;
      }

      id = R.id.noticeIcon;
      ImageView noticeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.noticeImg;
      ImageView noticeImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.notificationTxt;
      // Checked last, so a missing notificationTxt is reported only after the TextView and both
      // images were found.
      SocialTextView notificationTxt = (SocialTextView) ViewBindings.findChildViewById(view, id);
      if (notificationTxt == null) {
        break missingId;
      }

      return new NotificationsItemBinding((RelativeLayout) view, root, noticeDateTimeTxt, noticeIcon,
          noticeImg, notificationTxt);
    }
    // id is assigned only for the four children, never for the root, so the message can only name
    // a child view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
