/*
 * Gives typed access to the watch-videos layout. inflate reads R.layout.activity_watch_videos and
 * hands the root to bind, which looks up the single required child and throws with its resource
 * name when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_watch_videos: a FrameLayout root holding the two-page viewPager of
 * WatchVideos (the feed, then the profile).
 */
public final class ActivityWatchVideosBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWatchVideosBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachToParent true adds the root afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideosBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has one exit. A missing viewPager breaks out to the
    // throw; otherwise the binding is returned with the root cast to FrameLayout.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWatchVideosBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
