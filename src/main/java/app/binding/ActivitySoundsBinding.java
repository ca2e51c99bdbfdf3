/*
 * Wraps the view tree inflated from R.layout.activity_sounds and holds typed references to its
 * root and eight child views found by id. Callers either call inflate, which builds the tree from
 * the layout resource and passes it to bind, or call bind on a tree they already have. bind looks
 * up each child once, in a fixed order. It either returns an instance with every field set or
 * throws an exception naming the first id it could not find, so a returned binding never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySoundsBinding {
  /**
   * The view passed to bind, cast to carbon's RelativeLayout in bind; a layout whose top element
   * is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout allSoundLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout favSoundsLayout;

  @NonNull
  public final TextView noSoundsTxt;

  @NonNull
  public final ViewPager2 soundsViewPager;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Typed as the platform RelativeLayout rather than the carbon one used for the root, so bind's
   * cast passes only if the view under R.id.topBar is an android.widget.RelativeLayout or a
   * subclass.
   */
  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final ImageView useLocalSound;

  private ActivitySoundsBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout allSoundLayout, @NonNull ImageView backBtn,
      @NonNull LinearLayout favSoundsLayout, @NonNull TextView noSoundsTxt,
      @NonNull ViewPager2 soundsViewPager, @NonNull LinearLayout tabLayout,
      @NonNull android.widget.RelativeLayout topBar, @NonNull ImageView useLocalSound) {
    this.root = root;
    this.allSoundLayout = allSoundLayout;
    this.backBtn = backBtn;
    this.favSoundsLayout = favSoundsLayout;
    this.noSoundsTxt = noSoundsTxt;
    this.soundsViewPager = soundsViewPager;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.useLocalSound = useLocalSound;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without adding it. The explicit addView below attaches it only when
    // asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a lookup that returns null breaks out to the throw below with id still
    // holding that lookup's resource id. Reaching the return means every view was found. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.allSoundLayout;
      LinearLayout allSoundLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allSoundLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.favSoundsLayout;
      LinearLayout favSoundsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favSoundsLayout == null) {
        break missingId;
      }

      id = R.id.noSoundsTxt;
      TextView noSoundsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noSoundsTxt == null) {
        break missingId;
      }

      id = R.id.soundsViewPager;
      ViewPager2 soundsViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (soundsViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      android.widget.RelativeLayout topBar = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.useLocalSound;
      ImageView useLocalSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (useLocalSound == null) {
        break missingId;
      }

      return new ActivitySoundsBinding((RelativeLayout) rootView, allSoundLayout, backBtn,
          favSoundsLayout, noSoundsTxt, soundsViewPager, tabLayout, topBar, useLocalSound);
    }
    // getResourceName turns the integer id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
