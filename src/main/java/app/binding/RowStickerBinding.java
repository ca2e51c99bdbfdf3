/*
 * Connects the sticker row layout to typed view fields: a carbon image for the sticker and a
 * loading indicator. inflate builds the row under a given parent and calls bind, which finds both
 * children and passes them with the root to the private constructor, or throws a
 * NullPointerException naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import carbon.widget.ImageView;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class RowStickerBinding {
  private final ConstraintLayout root;

  public final ImageView imgSticker;

  /**
   * Bound to the view with ID R.id.loading, not a matching loadingIndicator ID.
   */
  public final AVLoadingIndicatorView loadingIndicator;

  private RowStickerBinding(ConstraintLayout root, ImageView imgSticker,
      AVLoadingIndicatorView loadingIndicator) {
    this.root = root;
    this.imgSticker = imgSticker;
    this.loadingIndicator = loadingIndicator;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only inflate overload. The inflater never attaches, addView does so when asked and throws
   * if parent is null.
   */
  public static RowStickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowStickerBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgSticker;
      ImageView imgSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      // The ID is loading, so an error names the resource loading, not the field name.
      id = R.id.loading;
      AVLoadingIndicatorView loadingIndicator =
          (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException when the row's top-level view is not a ConstraintLayout.
      return new RowStickerBinding((ConstraintLayout) rootView, imgSticker, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
