/*
 * Connects the liked-videos fragment layout to typed view fields: a loading overlay with its text,
 * a nothing-found message and a list. inflate builds the tree and calls bind, which looks up the
 * four children in order and passes them with the root to the private constructor. A missing child
 * makes bind throw a NullPointerException naming that child's resource, so no binding with null
 * fields is ever returned.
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

public final class FragmentLikedVideosBinding {
  /**
   * The top-level view passed to bind, cast to ConstraintLayout; read through getRoot.
   */
  private final ConstraintLayout root;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView nothingFoundTxt;

  public final RecyclerView recyclerView;

  private FragmentLikedVideosBinding(ConstraintLayout root,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      TextView nothingFoundTxt, RecyclerView recyclerView) {
    this.root = root;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root is detached and has no parent layout params; the caller
   * attaches getRoot() itself.
   */
  public static FragmentLikedVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLikedVideosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so bind always receives the layout's root; attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_liked_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLikedVideosBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's top-level view is not a ConstraintLayout.
      return new FragmentLikedVideosBinding((ConstraintLayout) rootView, loadingLayout, loadingTxt,
          nothingFoundTxt, recyclerView);
    }
    // Example: if loadingLayout and loadingTxt are found but nothingFoundTxt is not, id equals
    // R.id.nothingFoundTxt here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
