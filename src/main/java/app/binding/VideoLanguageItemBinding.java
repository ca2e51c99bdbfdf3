/*
 * Binds the item_video_language_layout row: a carbon RelativeLayout root, exposed through both
 * getRoot and languageLayout, and a single required carbon TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class VideoLanguageItemBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout languageLayout;

  public final TextView languageTxt;

  private VideoLanguageItemBinding(RelativeLayout rootView, RelativeLayout root,
      TextView languageTxt) {
    this.rootView = rootView;
    this.languageLayout = root;
    this.languageTxt = languageTxt;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VideoLanguageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the row root. A true attachToParent then adds it
    // to the parent, which must be non-null.
    final View root = inflater.inflate(R.layout.item_video_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoLanguageItemBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the view that was not found.
    missingId: {
      // The root cast comes before the lookup, so a wrong root class throws ClassCastException
      // even when languageTxt exists.
      final RelativeLayout root = (RelativeLayout) view;
      id = R.id.languageTxt;
      TextView languageTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (languageTxt == null) {
        break missingId;
      }

      return new VideoLanguageItemBinding((RelativeLayout) view, root, languageTxt);
    }
    // Reached only when languageTxt is absent, so the message always names languageTxt.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
