/*
 * Binds the gifts dialog layout: inflate builds the view tree, and bind looks up the empty-result
 * text and the list by id, returning an object that holds them plus the root. A missing child
 * stops bind with a NullPointerException naming that id, checked in the order the fields are
 * looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

public final class BottomGiftsDialogBinding {
  private final LinearLayout rootView;

  public final TextView nothingFoundTxt;

  public final RecyclerView recyclerView;

  private BottomGiftsDialogBinding(LinearLayout rootView, TextView nothingFoundTxt,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomGiftsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomGiftsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since the root is added to it directly
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_bottom_gifts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomGiftsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a carbon LinearLayout, not the android one, or this cast throws
      // ClassCastException.
      return new BottomGiftsDialogBinding((LinearLayout) rootView, nothingFoundTxt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
