/*
 * Connects the play-games screen layout to typed view fields. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind looks up five required
 * children by ID and passes them, with the root, to the private constructor. Every field is final
 * and set only there, so a binding exists only when all five views were found; otherwise bind
 * throws a NullPointerException that names the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carbon.widget.LinearLayout;

import com.valleren.starherowe.R;

import im.delight.android.webview.AdvancedWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlayGamesBinding {
  /**
   * The same object as the rootView passed to bind, cast to RelativeLayout; callers reach it
   * through getRoot.
   */
  private final RelativeLayout root;

  public final ProgressBar progressHorizontal;

  public final LinearLayout timerContainer;

  public final TextView timerTxt;

  public final FrameLayout videoViewFrame;

  public final AdvancedWebView webView;

  private ActivityPlayGamesBinding(RelativeLayout root,
      ProgressBar progressHorizontal, LinearLayout timerContainer,
      TextView timerTxt, FrameLayout videoViewFrame,
      AdvancedWebView webView) {
    this.root = root;
    this.progressHorizontal = progressHorizontal;
    this.timerContainer = timerContainer;
    this.timerTxt = timerTxt;
    this.videoViewFrame = videoViewFrame;
    this.webView = webView;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with a null parent, so no parent layout params are applied and nothing is attached;
   * the caller has to place getRoot() in a container itself.
   */
  public static ActivityPlayGamesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayGamesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the attach is done by addView below, so bind
    // always receives the layout's own root, never the parent; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(com.valleren.starherowe.R.layout.activity_play_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayGamesBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      LinearLayout timerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timerTxt;
      TextView timerTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerTxt == null) {
        break missingId;
      }

      id = R.id.video_view_frame;
      FrameLayout videoViewFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoViewFrame == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = (AdvancedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top-level view is not a
      // RelativeLayout.
      return new ActivityPlayGamesBinding((RelativeLayout) rootView, progressHorizontal,
          timerContainer, timerTxt, videoViewFrame, webView);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
