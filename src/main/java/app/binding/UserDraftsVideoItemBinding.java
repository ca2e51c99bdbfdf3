/*
 * Holds typed references to the three required views of the user_drafts_videos_item layout. Only
 * the parent-aware inflate overload exists. It passes the inflated root to bind, which finds
 * deleteBtn, loading and videoThumbnail in that order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the user_drafts_videos_item layout file.
 */
public final class UserDraftsVideoItemBinding {
  /**
   * A carbon RelativeLayout, so bind fails with ClassCastException if the layout root uses the
   * platform class instead.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final ImageView videoThumbnail;

  private UserDraftsVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull AVLoadingIndicatorView loading,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.loading = loading;
    this.videoThumbnail = videoThumbnail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDraftsVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the item root, not parent, is returned. parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.user_drafts_videos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDraftsVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: a root containing deleteBtn and videoThumbnail but no loading view exits on the
    // second lookup, and the message names loading.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loading = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new UserDraftsVideoItemBinding((RelativeLayout) rootView, deleteBtn, loading,
          videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
