/*
 * Holds typed references to the views of the activity_search_user layout. An inflate overload
 * builds the tree and passes its root to bind. bind checks eight required children in order and
 * constructs the holder only when each one is present, otherwise throwing with the first missing
 * id. Two RelativeLayout classes are mixed: the root and topBar use the platform class, and
 * searchBar uses the carbon one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.EditText;
import carbon.widget.ImageView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the activity_search_user layout file.
 */
public final class SearchUserBinding {
  /**
   * The platform RelativeLayout from the import, the same class as topBar. bind's cast fails with
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RainbowTextView loadingTxt;

  @NonNull
  public final TextView nothingFoundTxt;

  /**
   * Fully qualified because the imported RelativeLayout name already refers to the platform class
   * used for rootView and topBar.
   */
  @NonNull
  public final carbon.widget.RelativeLayout searchBar;

  @NonNull
  public final EditText searchET;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RelativeLayout topBar;

  private SearchUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout loadingLayout, @NonNull RainbowTextView loadingTxt,
      @NonNull TextView nothingFoundTxt, @NonNull carbon.widget.RelativeLayout searchBar,
      @NonNull EditText searchET, @NonNull RecyclerView searchRecyclerView,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.searchBar = searchBar;
    this.searchET = searchET;
    this.searchRecyclerView = searchRecyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the layout root rather than the
    // parent, and bind sees the expected tree.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, then breaks out on null. Example: if searchET is missing, id
    // equals R.id.searchET at the break, and searchRecyclerView and topBar are never looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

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

      id = R.id.searchBar;
      carbon.widget.RelativeLayout searchBar =
          (carbon.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchET;
      EditText searchET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new SearchUserBinding((RelativeLayout) rootView, backBtn, loadingLayout, loadingTxt,
          nothingFoundTxt, searchBar, searchET, searchRecyclerView, topBar);
    }
    // Resolves the id to its package:id/name form for the message; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
