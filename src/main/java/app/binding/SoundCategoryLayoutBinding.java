/*
 * Wraps R.layout.item_sound_category_layout, a framework RelativeLayout root holding a title
 * TextView and a RecyclerView. inflate builds the tree and passes it to bind. bind looks up the
 * RecyclerView first, then the title, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class SoundCategoryLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView soundRecyclerView;

  @NonNull
  public final TextView title;

  private SoundCategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView soundRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.soundRecyclerView = soundRecyclerView;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root. When attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_sound_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.soundRecyclerView;
      RecyclerView soundRecyclerView = ViewBindings.findChildViewById(rootView, R.id.soundRecyclerView);
      if (soundRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a framework RelativeLayout or
      // this cast throws.
      return new SoundCategoryLayoutBinding((RelativeLayout) rootView, soundRecyclerView, title);
    }
    // Because soundRecyclerView is checked first, a layout missing both views reports
    // soundRecyclerView, not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
