/*
 * Wraps the tree inflated from R.layout.item_gifts_layout and holds its root, five children found
 * by id, and container, which is the root itself. inflate builds the tree and delegates to bind.
 * bind casts the root and finds each child in a fixed order, mixing platform and carbon types. It
 * returns a binding only when all lookups succeed and otherwise throws naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGiftsLayoutBinding {
  /**
   * The root view cast to carbon's RelativeLayout, also stored as container.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView buyStarsTxt;

  @NonNull
  public final ImageView giftImg;

  /**
   * Set from rootView in bind rather than looked up, so it is the same object as root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar loading;

  /**
   * carbon's Button; the view under R.id.sendGiftBtn must be this type for bind's cast to pass.
   */
  @NonNull
  public final Button sendGiftBtn;

  @NonNull
  public final LinearLayout starsLayout;

  private ItemGiftsLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView buyStarsTxt,
      @NonNull ImageView giftImg, @NonNull RelativeLayout container, @NonNull ProgressBar loading,
      @NonNull Button sendGiftBtn, @NonNull LinearLayout starsLayout) {
    this.root = root;
    this.buyStarsTxt = buyStarsTxt;
    this.giftImg = giftImg;
    this.container = container;
    this.loading = loading;
    this.sendGiftBtn = sendGiftBtn;
    this.starsLayout = starsLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiftsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. The explicit addView attaches the root when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_gifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A lookup that returns null breaks here with id holding that lookup's resource id, and the
    // throw below reports it.
    missingId: {
      id = R.id.buyStarsTxt;
      TextView buyStarsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyStarsTxt == null) {
        break missingId;
      }

      id = R.id.giftImg;
      ImageView giftImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it leaves id at R.id.giftImg and cannot break
      // the block.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sendGiftBtn;
      Button sendGiftBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendGiftBtn == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new ItemGiftsLayoutBinding((RelativeLayout) rootView, buyStarsTxt, giftImg, container,
          loading, sendGiftBtn, starsLayout);
    }
    // Names the id of the lookup that failed, found through the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
