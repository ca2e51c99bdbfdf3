/*
 * Wraps the tree inflated from R.layout.item_filter_layout, whose root is carbon's LinearLayout,
 * together with a platform TextView and ImageView found by id. inflate builds the tree and passes
 * it to bind. bind finds both children and returns a binding, or throws naming the first id that
 * was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.LinearLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFilterLayoutBinding {
  /**
   * The root view cast to carbon's LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView filterTxt;

  @NonNull
  public final ImageView imageView;

  private ItemFilterLayoutBinding(@NonNull LinearLayout root, @NonNull TextView filterTxt,
      @NonNull ImageView imageView) {
    this.root = root;
    this.filterTxt = filterTxt;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView does that when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Two lookups. If R.id.filterTxt is missing, the method breaks before searching for
    // R.id.imageView, so only filterTxt is reported even when both are absent.
    missingId: {
      id = R.id.filterTxt;
      TextView filterTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTxt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ItemFilterLayoutBinding((LinearLayout) rootView, filterTxt, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
