/*
 * Wraps the inflated sound-list layout in an object whose final fields point at its five required
 * child views, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each child by id and fails fast with the name of
 * the first id it cannot find. The fields are set once in the private constructor, so a binding
 * stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class AllSoundsFragmentBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout adContainer;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView noSoundsTxt;

  public final RecyclerView recyclerView;

  private AllSoundsFragmentBinding(CoordinatorLayout rootView, LinearLayout adContainer,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt, TextView noSoundsTxt,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.noSoundsTxt = noSoundsTxt;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AllSoundsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AllSoundsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent.
    // Attaching is then done by hand, so parent must be non-null when attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_all_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AllSoundsFragmentBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup returns null and the block is left
    // early, id still holds the one that failed, and the message below names it.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.noSoundsTxt;
      TextView noSoundsTxt = ViewBindings.findChildViewById(rootView, id);
      if (noSoundsTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new AllSoundsFragmentBinding((CoordinatorLayout) rootView, adContainer, loadingLayout,
          loadingTxt, noSoundsTxt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
