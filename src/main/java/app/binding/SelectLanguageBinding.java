/*
 * Holds typed references to the views of the activity_select_language layout, whose root is a
 * ScrollView. Inflation passes the new root to bind. bind looks up ten required children in
 * declaration order: eight carbon LinearLayouts, a title text and topBar. It constructs the holder
 * only when all are found, and a missing one aborts with an exception naming its id. getRoot
 * returns the ScrollView for callers to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the activity_select_language layout file.
 */
public final class SelectLanguageBinding {
  /**
   * The root is a ScrollView here rather than a RelativeLayout. bind casts to it, so a layout root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the eight layout fields is a carbon LinearLayout. The lookups in bind cast to this
   * class, so the layout must declare these ids with it or a subclass.
   */
  @NonNull
  public final LinearLayout bengaliLayout;

  @NonNull
  public final LinearLayout englishLayout;

  @NonNull
  public final LinearLayout gujaratiLayout;

  @NonNull
  public final TextView hashtagTitleTxt;

  @NonNull
  public final LinearLayout hindiLayout;

  @NonNull
  public final LinearLayout malayalamLayout;

  @NonNull
  public final LinearLayout marathiLayout;

  @NonNull
  public final LinearLayout punjabiLayout;

  @NonNull
  public final LinearLayout tamilLayout;

  /**
   * The platform RelativeLayout, imported directly, unlike the carbon layouts above.
   */
  @NonNull
  public final RelativeLayout topBar;

  private SelectLanguageBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bengaliLayout,
      @NonNull LinearLayout englishLayout, @NonNull LinearLayout gujaratiLayout,
      @NonNull TextView hashtagTitleTxt, @NonNull LinearLayout hindiLayout,
      @NonNull LinearLayout malayalamLayout, @NonNull LinearLayout marathiLayout,
      @NonNull LinearLayout punjabiLayout, @NonNull LinearLayout tamilLayout,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.bengaliLayout = bengaliLayout;
    this.englishLayout = englishLayout;
    this.gujaratiLayout = gujaratiLayout;
    this.hashtagTitleTxt = hashtagTitleTxt;
    this.hindiLayout = hindiLayout;
    this.malayalamLayout = malayalamLayout;
    this.marathiLayout = marathiLayout;
    this.punjabiLayout = punjabiLayout;
    this.tamilLayout = tamilLayout;
    this.topBar = topBar;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the root is returned unattached
    // and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. Passing true
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the return to the throw below. Example: if
    // hindiLayout and tamilLayout are absent, the block exits after four successful lookups with
    // id set to R.id.hindiLayout.
    missingId: {
      id = R.id.bengaliLayout;
      LinearLayout bengaliLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bengaliLayout == null) {
        break missingId;
      }

      id = R.id.englishLayout;
      LinearLayout englishLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.gujaratiLayout;
      LinearLayout gujaratiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gujaratiLayout == null) {
        break missingId;
      }

      id = R.id.hashtagTitleTxt;
      TextView hashtagTitleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hashtagTitleTxt == null) {
        break missingId;
      }

      id = R.id.hindiLayout;
      LinearLayout hindiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hindiLayout == null) {
        break missingId;
      }

      id = R.id.malayalamLayout;
      LinearLayout malayalamLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (malayalamLayout == null) {
        break missingId;
      }

      id = R.id.marathiLayout;
      LinearLayout marathiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (marathiLayout == null) {
        break missingId;
      }

      id = R.id.punjabiLayout;
      LinearLayout punjabiLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (punjabiLayout == null) {
        break missingId;
      }

      id = R.id.tamilLayout;
      LinearLayout tamilLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tamilLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new SelectLanguageBinding((ScrollView) rootView, bengaliLayout, englishLayout,
          gujaratiLayout, hashtagTitleTxt, hindiLayout, malayalamLayout, marathiLayout,
          punjabiLayout, tamilLayout, topBar);
    }
    // Builds a package:id/name string from the id saved before the break, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
