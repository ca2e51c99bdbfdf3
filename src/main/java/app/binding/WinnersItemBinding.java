/*
 * Binds one item_winners_layout row. Its carbon RelativeLayout root holds a ProgressBar, a carbon
 * ImageView, two carbon TextViews, a nested carbon RelativeLayout and a CircularImageView. Inflate
 * requires a parent argument and hands the unattached root to bind. Bind casts the root, then
 * resolves the six children in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class WinnersItemBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than from a lookup.
   */
  public final RelativeLayout itemLayout;

  public final ProgressBar loading;

  public final ImageView officialImg;

  public final TextView positionTxt;

  /**
   * A child RelativeLayout, distinct from the root, found by its own id.
   */
  public final RelativeLayout profileContainer;

  public final CircularImageView userProfile;

  public final TextView usernameTxt;

  private WinnersItemBinding(RelativeLayout rootView, RelativeLayout root,
      ProgressBar loading, ImageView officialImg, TextView positionTxt,
      RelativeLayout profileContainer, CircularImageView userProfile,
      TextView usernameTxt) {
    this.rootView = rootView;
    this.itemLayout = root;
    this.loading = loading;
    this.officialImg = officialImg;
    this.positionTxt = positionTxt;
    this.profileContainer = profileContainer;
    this.userProfile = userProfile;
    this.usernameTxt = usernameTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WinnersItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_winners_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WinnersItemBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      // The root cast comes before any lookup, so a root of another class fails here ahead of the
      // missing-child checks.
      final RelativeLayout root = (RelativeLayout) view;
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.officialImg;
      ImageView officialImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (officialImg == null) {
        break missingId;
      }

      id = R.id.positionTxt;
      TextView positionTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (positionTxt == null) {
        break missingId;
      }

      // Example: if positionTxt is present but profileContainer is absent, the fourth check breaks
      // with id set to profileContainer. userProfile and usernameTxt are then never looked up.
      id = R.id.profileContainer;
      RelativeLayout profileContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.userProfile;
      CircularImageView userProfile = (CircularImageView) ViewBindings.findChildViewById(view, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextView usernameTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (usernameTxt == null) {
        break missingId;
      }

      return new WinnersItemBinding((RelativeLayout) view, root, loading, officialImg, positionTxt,
          profileContainer, userProfile, usernameTxt);
    }
    // getResourceName gives the package:type/entry form of the failing id. The exception thrown is
    // NullPointerException even though nothing null was dereferenced.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
