/*
 * Wraps R.layout.activity_cropper, a framework RelativeLayout root that holds a back FrameLayout,
 * a header, a save TextView and the project's VideoCropper view. The inflate overloads build the
 * tree and pass it to bind, which looks the four views up by id in that order. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valleren.starherowe.R;
import com.valleren.starherowe.videoCropTrim.view.VideoCropper;

import androidx.viewbinding.ViewBindings;

public final class ActivityCropperBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView save;

  /**
   * The project's own cropping view; its class must match the layout element, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final VideoCropper videoCropper;

  private ActivityCropperBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout back,
      @NonNull RelativeLayout header, @NonNull TextView save,
      @NonNull VideoCropper videoCropper) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.save = save;
    this.videoCropper = videoCropper;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root rather than the parent. When
    // attachToParent is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, R.id.save);
      if (save == null) {
        break missingId;
      }

      id = R.id.videoCropper;
      VideoCropper videoCropper = ViewBindings.findChildViewById(rootView, R.id.videoCropper);
      if (videoCropper == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a framework RelativeLayout,
      // not the carbon one used by several other layouts, or this cast throws.
      return new ActivityCropperBinding((RelativeLayout) rootView, back, header, save, videoCropper);
    }
    // For example, if back and header are found but save is not, id is R.id.save and the message
    // ends in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
