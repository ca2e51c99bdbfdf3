/*
 * Wraps a layout whose root is a ConstraintLayout holding a ViewPager2, a carbon LinearLayout and
 * six carbon ImageViews. There is no inflate here: the caller inflates the layout itself and
 * passes its root to bind. bind checks eight ids in order and throws a NullPointerException naming
 * the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class HomeActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createVideoImg;

  @NonNull
  public final ImageView exploreImg;

  @NonNull
  public final ImageView homeImg;

  /**
   * Looked up under the id homeViewPager but exposed as viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView inboxImg;

  @NonNull
  public final ImageView myProfileImg;

  @NonNull
  public final LinearLayout navigationBar;

  /**
   * Looked up under the id newNoticeDot but exposed as inboxBadge.
   */
  @NonNull
  public final ImageView inboxBadge;

  /**
   * Parameter names follow the ids and field names follow the public names: homeViewPager is
   * stored in viewPager and newNoticeDot in inboxBadge.
   */
  private HomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createVideoImg, @NonNull ImageView exploreImg,
      @NonNull ImageView homeImg, @NonNull ViewPager2 homeViewPager, @NonNull ImageView inboxImg,
      @NonNull ImageView myProfileImg, @NonNull LinearLayout navigationBar,
      @NonNull ImageView newNoticeDot) {
    this.rootView = rootView;
    this.createVideoImg = createVideoImg;
    this.exploreImg = exploreImg;
    this.homeImg = homeImg;
    this.viewPager = homeViewPager;
    this.inboxImg = inboxImg;
    this.myProfileImg = myProfileImg;
    this.navigationBar = navigationBar;
    this.inboxBadge = newNoticeDot;
  }

  /**
   * rootView must be the layout's ConstraintLayout root, or the cast at construction throws a
   * ClassCastException.
   */
  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.createVideoImg;
      ImageView createVideoImg = ViewBindings.findChildViewById(rootView, R.id.createVideoImg);
      if (createVideoImg == null) {
        break missingId;
      }

      id = R.id.exploreImg;
      ImageView exploreImg = ViewBindings.findChildViewById(rootView, R.id.exploreImg);
      if (exploreImg == null) {
        break missingId;
      }

      id = R.id.homeImg;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, R.id.homeImg);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.homeViewPager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, R.id.homeViewPager);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.inboxImg;
      ImageView inboxImg = ViewBindings.findChildViewById(rootView, R.id.inboxImg);
      if (inboxImg == null) {
        break missingId;
      }

      id = R.id.myProfileImg;
      ImageView myProfileImg = ViewBindings.findChildViewById(rootView, R.id.myProfileImg);
      if (myProfileImg == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, R.id.navigationBar);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.newNoticeDot;
      ImageView newNoticeDot = ViewBindings.findChildViewById(rootView, R.id.newNoticeDot);
      if (newNoticeDot == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the argument order must match the
      // constructor, since six of the parameters are ImageViews.
      return new HomeActivityBinding((ConstraintLayout) rootView, createVideoImg, exploreImg,
          homeImg, homeViewPager, inboxImg, myProfileImg, navigationBar, newNoticeDot);
    }
    // For example, if the first three views are found but homeViewPager is not, id is
    // R.id.homeViewPager and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
