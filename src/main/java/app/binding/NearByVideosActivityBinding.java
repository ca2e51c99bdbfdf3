/*
 * Binds the activity_near_by_videos layout: a RelativeLayout root holding a ConstraintLayout, a
 * RainbowTextView, a RecyclerView and a TextView. Inflate builds the tree without attaching it and
 * passes the root to bind. Bind resolves the four children in order and constructs the binding
 * only when none is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

public final class NearByVideosActivityBinding {
  private final RelativeLayout rootView;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  /**
   * The list id here is nearByRecyclerView rather than the recyclerView used by the explore and
   * favourites layouts, so the lookup below uses R.id.nearByRecyclerView.
   */
  public final RecyclerView nearByRecyclerView;

  public final TextView nothingFoundTxt;

  private NearByVideosActivityBinding(RelativeLayout rootView,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      RecyclerView nearByRecyclerView, TextView nothingFoundTxt) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nearByRecyclerView = nearByRecyclerView;
    this.nothingFoundTxt = nothingFoundTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NearByVideosActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout parameters; the root is attached with addView afterward, so
   * bind always gets the inflated view.
   */
  public static NearByVideosActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_near_by_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NearByVideosActivityBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewBindings.findChildViewById(view, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // Third lookup. If it fails, loadingLayout and loadingTxt were found, nothingFoundTxt is
      // never checked, and only nearByRecyclerView is reported.
      id = R.id.nearByRecyclerView;
      RecyclerView nearByRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (nearByRecyclerView == null) {
        break missingId;
      }

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last, after all four lookups.
      return new NearByVideosActivityBinding((RelativeLayout) view, loadingLayout, loadingTxt,
          nearByRecyclerView, nothingFoundTxt);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
