/*
 * Wraps the tree inflated from R.layout.activity_video_category and exposes typed references to
 * its root and seven child views. It mixes carbon widgets with platform and library ones. inflate
 * builds the tree from the layout and passes it to bind. bind searches for each child by id in a
 * fixed order. It returns a binding only when every child is present and of the declared type;
 * otherwise it throws a NullPointerException naming the first missing id, or a ClassCastException
 * if a view has the wrong type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class ActivityVideoCategoryBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backBtn;

  /**
   * carbon's TextView, imported above, while nothingFoundTxt below uses the platform class. The
   * two casts in bind therefore check different types.
   */
  @NonNull
  public final TextView categoryTxt;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RainbowTextView loadingTxt;

  /**
   * Spelled with its full package name because the short name TextView refers to carbon's class in
   * this file.
   */
  @NonNull
  public final android.widget.TextView nothingFoundTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityVideoCategoryBinding(@NonNull RelativeLayout root, @NonNull ImageView backBtn,
      @NonNull TextView categoryTxt, @NonNull ConstraintLayout loadingLayout,
      @NonNull RainbowTextView loadingTxt, @NonNull android.widget.TextView nothingFoundTxt,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout topBar) {
    this.root = root;
    this.backBtn = backBtn;
    this.categoryTxt = categoryTxt;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is built without a parent's
    // layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to derive layout params. Adding the root happens below,
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A lookup that returns null breaks out of this block, and the code after it reports the id
    // held at that moment. With seven lookups, for example, if both R.id.loadingTxt and
    // R.id.topBar are missing, only R.id.loadingTxt is named, because it is searched first.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.categoryTxt;
      TextView categoryTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTxt == null) {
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
      android.widget.TextView nothingFoundTxt = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ActivityVideoCategoryBinding((RelativeLayout) rootView, backBtn, categoryTxt,
          loadingLayout, loadingTxt, nothingFoundTxt, recyclerView, topBar);
    }
    // Converts the failing numeric id to its resource name so the exception shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
