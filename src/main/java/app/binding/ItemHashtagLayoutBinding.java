/*
 * Wraps the tree inflated from R.layout.item_hashtag_layout, a carbon RelativeLayout root holding
 * two carbon TextViews found by id. The root is also exposed as container. inflate builds the tree
 * and passes it to bind. bind casts the root, looks up the two text views in order, and returns a
 * binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHashtagLayoutBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root: bind assigns rootView here without a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView hashtagTxt;

  @NonNull
  public final TextView totalViewTxt;

  private ItemHashtagLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull TextView hashtagTxt, @NonNull TextView totalViewTxt) {
    this.root = root;
    this.container = container;
    this.hashtagTxt = hashtagTxt;
    this.totalViewTxt = totalViewTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHashtagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. addView attaches
    // it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hashtag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHashtagLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The container step sets no id. Only the two text-view lookups can break out, and each
    // assigns id before searching, so the throw always names one of them.
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.hashtagTxt;
      TextView hashtagTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashtagTxt == null) {
        break missingId;
      }

      id = R.id.totalViewTxt;
      TextView totalViewTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalViewTxt == null) {
        break missingId;
      }

      // rootView fills both the root and container parameters.
      return new ItemHashtagLayoutBinding((RelativeLayout) rootView, container, hashtagTxt,
          totalViewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
