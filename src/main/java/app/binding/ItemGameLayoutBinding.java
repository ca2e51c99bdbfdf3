/*
 * Wraps the tree inflated from R.layout.item_game_layout and holds references to its root and six
 * views. One of these, container, is the root itself and needs no lookup. inflate builds the tree
 * and passes it to bind. bind casts the root, then finds five children by id in order, returning a
 * filled binding or throwing on the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGameLayoutBinding {
  /**
   * The root view, cast to carbon's RelativeLayout; bind stores this same object in container.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Always the same instance as root, because bind assigns rootView here instead of searching for
   * an id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameTxt;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final TextView starsTxt;

  private ItemGameLayoutBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull ImageView gameImg, @NonNull TextView gameTxt, @NonNull ProgressBar loading,
      @NonNull LinearLayout starsLayout, @NonNull TextView starsTxt) {
    this.root = root;
    this.container = container;
    this.gameImg = gameImg;
    this.gameTxt = gameTxt;
    this.loading = loading;
    this.starsLayout = starsLayout;
    this.starsTxt = starsTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; addView then attaches the
    // root when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup stores its id before searching, and a null result breaks to the throw below with
    // that id. Every break comes after an assignment to id, so the throw always has a value to
    // report.
    missingId: {
      // Taken from the root before any lookup, so no id is set and this step cannot fail the
      // missing-view check. A root of the wrong type fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.gameImg;
      ImageView gameImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.gameTxt;
      TextView gameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameTxt == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.starsTxt;
      TextView starsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (starsTxt == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as root and as container, so both fields end up
      // sharing it.
      return new ItemGameLayoutBinding((RelativeLayout) rootView, container, gameImg, gameTxt,
          loading, starsLayout, starsTxt);
    }
    // Reached only by a break, so id is the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
