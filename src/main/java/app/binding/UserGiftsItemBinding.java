/*
 * Binds one received-gift list item, exposing its gift image, progress bar, receivedFromTxt text,
 * redeem button and star views under a carbon RelativeLayout root. inflate needs a parent and flag
 * and passes the root to bind, which resolves six children by id and throws NullPointerException
 * naming the first missing one. container is the root object itself rather than a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

public final class UserGiftsItemBinding {
  private final RelativeLayout rootView;

  public final ImageView giftImg;

  public final RelativeLayout container;

  /**
   * loading is a plain android ProgressBar and starsTxt a plain android TextView, unlike the
   * carbon widgets around them, so the layout must declare views assignable to these types for the
   * casts in bind to pass.
   */
  public final ProgressBar loading;

  public final TextView receivedFromTxt;

  public final Button redeemGiftBtn;

  public final LinearLayout starsLayout;

  public final android.widget.TextView starsTxt;

  private UserGiftsItemBinding(RelativeLayout rootView, ImageView giftImg,
      RelativeLayout container, ProgressBar loading, TextView receivedFromTxt, Button redeemGiftBtn,
      LinearLayout starsLayout, android.widget.TextView starsTxt) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.container = container;
    this.loading = loading;
    this.receivedFromTxt = receivedFromTxt;
    this.redeemGiftBtn = redeemGiftBtn;
    this.starsLayout = starsLayout;
    this.starsTxt = starsTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UserGiftsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters while the root stays detached; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_user_gifts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserGiftsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast to RelativeLayout, so it and getRoot() are
      // the same object. Because this cast comes after the giftImg check, a missing giftImg is
      // reported before a wrong root type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.receivedFromTxt;
      TextView receivedFromTxt = ViewBindings.findChildViewById(rootView, id);
      if (receivedFromTxt == null) {
        break missingId;
      }

      id = R.id.redeemGiftBtn;
      Button redeemGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemGiftBtn == null) {
        break missingId;
      }

      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.starsTxt;
      android.widget.TextView starsTxt = ViewBindings.findChildViewById(rootView, id);
      if (starsTxt == null) {
        break missingId;
      }

      return new UserGiftsItemBinding((RelativeLayout) rootView, giftImg, container, loading,
          receivedFromTxt, redeemGiftBtn, starsLayout, starsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
