/*
 * Binds one thumbnail list item: a RelativeLayout root, a loading indicator and the thumbnail
 * image. inflate takes a parent and an attach flag, builds the item and passes it to bind. bind
 * checks both children and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ThumbnailsItemBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final AVLoadingIndicatorView loading;

  public final ImageView thumbnailImg;

  private ThumbnailsItemBinding(RelativeLayout rootView, RelativeLayout container,
      AVLoadingIndicatorView loading, ImageView thumbnailImg) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.thumbnailImg = thumbnailImg;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ThumbnailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The item takes layout parameters from parent but stays detached unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_thumbnails_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThumbnailsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // container is the root itself cast to RelativeLayout, so container and getRoot() return the
      // same object. The cast also runs before any id check, so a wrong root type throws
      // ClassCastException first.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.thumbnailImg;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      return new ThumbnailsItemBinding((RelativeLayout) rootView, container, loading, thumbnailImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
