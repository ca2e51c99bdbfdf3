/*
 * Binds the hashtag video layout, whose root is a NestedScrollView, to thirteen typed child views,
 * from the back button and thumbnail to the loading overlay and video list. Either inflate
 * overload builds the tree and hands it to bind. bind resolves the children in field order and
 * throws a NullPointerException with the resource name of the first one absent. Fields are set
 * once in the private constructor, so a binding describes exactly one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class HashtagVideoActivityBinding {
  private final NestedScrollView rootView;

  public final LinearLayout adContainer;

  public final ImageView backBtn;

  /**
   * contentLayout is filled from the cont1 id, so the field and the layout id do not share a name;
   * search for cont1 when changing the layout.
   */
  public final LinearLayout contentLayout;

  public final TextView descriptionTxt;

  public final TextView hashtagTitleTxt;

  public final TextView hashtagUsedByTxt;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  /**
   * Widget classes with the same simple names are mixed here. mainContainer, descriptionTxt,
   * hashtagTitleTxt and hashtagUsedByTxt are carbon types, while nothingFoundTxt and topBar use
   * the android classes, written fully qualified.
   */
  public final RelativeLayout mainContainer;

  public final android.widget.TextView nothingFoundTxt;

  public final RecyclerView recyclerView;

  public final android.widget.RelativeLayout topBar;

  public final ImageView videoThumbImg;

  private HashtagVideoActivityBinding(NestedScrollView rootView, LinearLayout adContainer,
      ImageView backBtn, LinearLayout contentLayout, TextView descriptionTxt,
      TextView hashtagTitleTxt, TextView hashtagUsedByTxt, ConstraintLayout loadingLayout,
      RainbowTextView loadingTxt, RelativeLayout mainContainer,
      android.widget.TextView nothingFoundTxt, RecyclerView recyclerView,
      android.widget.RelativeLayout topBar, ImageView videoThumbImg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.descriptionTxt = descriptionTxt;
    this.hashtagTitleTxt = hashtagTitleTxt;
    this.hashtagUsedByTxt = hashtagUsedByTxt;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.mainContainer = mainContainer;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.videoThumbImg = videoThumbImg;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static HashtagVideoActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HashtagVideoActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached so that parent only supplies layout parameters; attachment
    // follows only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hashtag_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HashtagVideoActivityBinding bind(View rootView) {
    int id;
    // Thirteen lookups share one id variable. If descriptionTxt and topBar were both absent, the
    // checks stop at descriptionTxt, which comes earlier, and only that name is reported.
    missingId: {
      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cont1;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.hashtagTitleTxt;
      TextView hashtagTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (hashtagTitleTxt == null) {
        break missingId;
      }

      id = R.id.hashtagUsedByTxt;
      TextView hashtagUsedByTxt = ViewBindings.findChildViewById(rootView, id);
      if (hashtagUsedByTxt == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nothingFoundTxt;
      // Assigning to the typed local casts the result. A view with this id that is not an
      // android.widget.TextView throws ClassCastException instead of taking the missing-view path.
      android.widget.TextView nothingFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      android.widget.RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoThumbImg;
      ImageView videoThumbImg = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbImg == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView or this cast throws ClassCastException after all
      // thirteen lookups have passed.
      return new HashtagVideoActivityBinding((NestedScrollView) rootView, adContainer, backBtn,
          contentLayout, descriptionTxt, hashtagTitleTxt, hashtagUsedByTxt, loadingLayout,
          loadingTxt, mainContainer, nothingFoundTxt, recyclerView, topBar, videoThumbImg);
    }
    // getResourceName turns the failing numeric id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
