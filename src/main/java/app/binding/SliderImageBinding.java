/*
 * Wraps R.layout.item_slider_image, a carbon RelativeLayout root with a carbon TextView and a
 * carbon ImageView. inflate builds the tree and passes it to bind. bind looks the two views up in
 * order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class SliderImageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickForMoreTxt;

  /**
   * Looked up under the id imageView but exposed as image.
   */
  @NonNull
  public final ImageView image;

  private SliderImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView clickForMoreTxt,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.clickForMoreTxt = clickForMoreTxt;
    this.image = image;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new root. When attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clickForMoreTxt;
      TextView clickForMoreTxt = ViewBindings.findChildViewById(rootView, R.id.clickForMoreTxt);
      if (clickForMoreTxt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (image == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a carbon RelativeLayout or this
      // cast throws.
      return new SliderImageBinding((RelativeLayout) rootView, clickForMoreTxt, image);
    }
    // If clickForMoreTxt is found but imageView is not, id is R.id.imageView and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
