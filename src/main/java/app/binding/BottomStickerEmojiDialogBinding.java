/*
 * Binds the sticker and emoji dialog layout, returning the root LinearLayout with its empty-result
 * text and emoji list. inflate produces the tree and delegates to bind, which checks both children
 * and throws NullPointerException with the resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valleren.starherowe.R;

public final class BottomStickerEmojiDialogBinding {
  private final LinearLayout rootView;

  public final TextView nothingFoundTxt;

  public final RecyclerView emojiRecyclerView;

  private BottomStickerEmojiDialogBinding(LinearLayout rootView, TextView nothingFoundTxt,
      RecyclerView emojiRecyclerView) {
    this.rootView = rootView;
    this.nothingFoundTxt = nothingFoundTxt;
    this.emojiRecyclerView = emojiRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomStickerEmojiDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomStickerEmojiDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the manual addView after it
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomStickerEmojiDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      // The list is looked up by rvEmoji but stored in emojiRecyclerView, so a rename of the
      // layout id has to be matched on this line, not in the field name.
      id = R.id.rvEmoji;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      return new BottomStickerEmojiDialogBinding((LinearLayout) rootView, nothingFoundTxt,
          emojiRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
