/*
 * Holds typed references to the views of the fragment_play_videos layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up eight required children by id in a
 * fixed order and builds the holder only if all are found; otherwise it throws, naming the first
 * missing id. The fields are final, so callers read them directly and use getRoot to place the
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the fragment_play_videos layout file.
 */
public final class PlayVideosBinding {
  /**
   * Root of the tree. bind casts the given view to this RelativeLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView followingsTxt;

  @NonNull
  public final TextView forYouTxt;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final RainbowTextView loadingTxt;

  @NonNull
  public final TextView nearByTxt;

  /**
   * Declared as the platform TextView, not the imported carbon TextView used by the other text
   * fields, so its lookup casts to that platform type.
   */
  @NonNull
  public final android.widget.TextView nothingFoundTxt;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayVideosBinding(@NonNull RelativeLayout rootView, @NonNull TextView followingsTxt,
      @NonNull TextView forYouTxt, @NonNull ConstraintLayout loadingLayout,
      @NonNull RainbowTextView loadingTxt, @NonNull TextView nearByTxt,
      @NonNull android.widget.TextView nothingFoundTxt, @NonNull LinearLayout optionsLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.followingsTxt = followingsTxt;
    this.forYouTxt = forYouTxt;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nearByTxt = nearByTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.optionsLayout = optionsLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately, so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_play_videos, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideosBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first missing view. Example: with
    // nearByTxt and recyclerView both absent, the block exits at nearByTxt, the later lookups
    // never run, and only nearByTxt is reported.
    missingId: {
      id = R.id.followingsTxt;
      TextView followingsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followingsTxt == null) {
        break missingId;
      }

      id = R.id.forYouTxt;
      TextView forYouTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forYouTxt == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.nearByTxt;
      TextView nearByTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nearByTxt == null) {
        break missingId;
      }

      id = R.id.nothingFoundTxt;
      android.widget.TextView nothingFoundTxt =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayVideosBinding((RelativeLayout) rootView, followingsTxt, forYouTxt,
          loadingLayout, loadingTxt, nearByTxt, nothingFoundTxt, optionsLayout, recyclerView);
    }
    // Converts the numeric id into a package:id/name string, so the message ends with the entry
    // name, such as id/nearByTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
