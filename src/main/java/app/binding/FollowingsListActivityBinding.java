/*
 * Binds the followings list layout: a top bar with back button and title, an ad slot, a loading
 * overlay, an empty-state text and the list itself, all under a RelativeLayout root. inflate
 * creates the tree and passes it to bind, which fetches the eight children one by one and throws a
 * NullPointerException naming the first id it cannot find. The resulting fields are final, so they
 * describe one inflated tree for the binding's whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class FollowingsListActivityBinding {
  private final RelativeLayout rootView;

  public final LinearLayout adContainer;

  public final ImageView backBtn;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView noFollowingsTxt;

  public final RecyclerView recyclerView;

  /**
   * Two TextView classes appear here. titleTxt is the carbon widget while noFollowingsTxt is the
   * android one, so changing either class in the layout affects whether its cast in bind succeeds.
   */
  public final carbon.widget.TextView titleTxt;

  public final RelativeLayout topBar;

  private FollowingsListActivityBinding(RelativeLayout rootView, LinearLayout adContainer,
      ImageView backBtn, ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      TextView noFollowingsTxt, RecyclerView recyclerView, carbon.widget.TextView titleTxt,
      RelativeLayout topBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.noFollowingsTxt = noFollowingsTxt;
    this.recyclerView = recyclerView;
    this.titleTxt = titleTxt;
    this.topBar = topBar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FollowingsListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FollowingsListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching yields layout parameters from parent and leaves
    // attachment to the addView call below. A null parent combined with true throws there.
    View root = inflater.inflate(R.layout.activity_followings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FollowingsListActivityBinding bind(View rootView) {
    int id;
    // Each null result breaks out of this labeled block early, skipping the constructor. Control
    // then falls to the error path with id still set to the failed lookup; for example, a missing
    // backBtn gives a message built from the resource name of R.id.backBtn.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.noFollowingsTxt;
      TextView noFollowingsTxt = ViewBindings.findChildViewById(rootView, id);
      if (noFollowingsTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      carbon.widget.TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FollowingsListActivityBinding((RelativeLayout) rootView, adContainer, backBtn,
          loadingLayout, loadingTxt, noFollowingsTxt, recyclerView, titleTxt, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
