/*
 * Wraps the tree inflated from R.layout.activity_user_gifts and exposes typed references to its
 * root and six child views. These include a RecyclerView, a ConstraintLayout and a RainbowTextView
 * from a third-party library. inflate builds the tree and delegates to bind. bind finds the
 * children in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it casts the root and each child to its declared type and returns the
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class ActivityUserGiftsBinding {
  /**
   * Platform RelativeLayout; bind casts the root view to it, so the layout's top element must be
   * this type or a subclass.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * Type from an external library; the view under R.id.loadingTxt must be a RainbowTextView or
   * bind's cast fails.
   */
  @NonNull
  public final RainbowTextView loadingTxt;

  /**
   * carbon's TextView, not the platform one, so the view under R.id.nothingFoundTxt must be a
   * carbon TextView.
   */
  @NonNull
  public final TextView nothingFoundTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityUserGiftsBinding(@NonNull RelativeLayout root, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout loadingLayout, @NonNull RainbowTextView loadingTxt,
      @NonNull TextView nothingFoundTxt, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topBar) {
    this.root = root;
    this.backBtn = backBtn;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGiftsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // The order of the steps decides which id is reported when more than one view is absent.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityUserGiftsBinding((RelativeLayout) rootView, backBtn, loadingLayout,
          loadingTxt, nothingFoundTxt, recyclerView, topBar);
    }
    // Builds the message from the resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
