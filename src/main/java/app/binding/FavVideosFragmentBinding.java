/*
 * Binds the fragment_fav_videos layout. Inflate builds a tree with a ConstraintLayout root, and
 * bind resolves four required children by id before the private constructor stores them in final
 * fields. If any lookup fails, bind throws instead of returning a partial binding; otherwise
 * getRoot hands back the root for the caller to install.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

public final class FavVideosFragmentBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView nothingFoundTxt;

  public final RecyclerView recyclerView;

  private FavVideosFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      TextView nothingFoundTxt, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FavVideosFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; attaching is done separately with addView, so the
   * view passed to bind is the inflated root, not the parent.
   */
  public static FavVideosFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_fav_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order loadingLayout, loadingTxt, nothingFoundTxt, recyclerView. For
   * example, with only recyclerView absent, the first three succeed and the message names
   * recyclerView.
   */
  public static FavVideosFragmentBinding bind(View view) {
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

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FavVideosFragmentBinding((ConstraintLayout) view, loadingLayout, loadingTxt,
          nothingFoundTxt, recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
