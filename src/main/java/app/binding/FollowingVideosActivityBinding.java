/*
 * Binds the following-videos layout, giving typed access to its video list, loading overlay,
 * animated loading text and empty-result text under a RelativeLayout root. The one-argument
 * inflate passes a null parent and never attaches. bind then resolves each child in field order
 * and aborts with a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class FollowingVideosActivityBinding {
  private final RelativeLayout rootView;

  public final RecyclerView followingsVideosRecyclerView;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView nothingFoundTxt;

  private FollowingVideosActivityBinding(RelativeLayout rootView,
      RecyclerView followingsVideosRecyclerView, ConstraintLayout loadingLayout,
      RainbowTextView loadingTxt, TextView nothingFoundTxt) {
    this.rootView = rootView;
    this.followingsVideosRecyclerView = followingsVideosRecyclerView;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FollowingVideosActivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FollowingVideosActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_following_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FollowingVideosActivityBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one. With both loadingTxt
    // and nothingFoundTxt absent, the error names loadingTxt because it is checked first.
    missingId: {
      id = R.id.followingsVideosRecyclerView;
      RecyclerView followingsVideosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followingsVideosRecyclerView == null) {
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

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      // rootView must be an android RelativeLayout; a different root class throws
      // ClassCastException here.
      return new FollowingVideosActivityBinding((RelativeLayout) rootView,
          followingsVideosRecyclerView, loadingLayout, loadingTxt, nothingFoundTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
