/*
 * Wraps the tree inflated from R.layout.activity_trimmer and gives typed access to its root and
 * four child views, one of them the app's own VideoTrimmer. inflate builds the tree and passes it
 * to bind. bind resolves the four children in order and returns an instance only when all of them
 * exist. Otherwise it throws an exception carrying the resource name of the first id that was not
 * found.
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

import androidx.viewbinding.ViewBindings;
import com.valleren.starherowe.videoCropTrim.view.VideoTrimmer;

public final class ActivityTrimmerBinding {
  /**
   * The platform RelativeLayout, not carbon's, and bind casts the root view to this type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView save;

  /**
   * Custom view class. bind's cast throws ClassCastException if the view under R.id.videoTrimmer
   * is of another type.
   */
  @NonNull
  public final VideoTrimmer videoTrimmer;

  private ActivityTrimmerBinding(@NonNull RelativeLayout root, @NonNull FrameLayout back,
      @NonNull RelativeLayout header, @NonNull TextView save,
      @NonNull VideoTrimmer videoTrimmer) {
    this.root = root;
    this.back = back;
    this.header = header;
    this.save = save;
    this.videoTrimmer = videoTrimmer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply the root's layout params.
    // addView runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result from any lookup skips the return and lands on the throw, with id set to the
    // view that was missing.
    missingId: {
      id = R.id.back;
      FrameLayout back = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.videoTrimmer;
      VideoTrimmer videoTrimmer = (VideoTrimmer) ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmer == null) {
        break missingId;
      }

      return new ActivityTrimmerBinding((RelativeLayout) rootView, back, header, save, videoTrimmer);
    }
    // Reached only by a break, so id is always the resource id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
