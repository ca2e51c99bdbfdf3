/*
 * Binds one video category row: a category name and total views text, a next button, a nested item
 * list and an animated loading text, with a top container and the root itself exposed as
 * container. inflate builds the row against parent and passes it to bind. bind resolves six
 * children by id and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

public final class VideoCategoryItemBinding {
  private final RelativeLayout rootView;

  public final TextView categoryName;

  public final RelativeLayout container;

  public final RecyclerView itemsRecyclerView;

  public final RainbowTextView loadingTxt;

  public final LinearLayout nextBtn;

  /**
   * topContainer is an android RelativeLayout while the root and container are carbon ones, so the
   * two types are written differently and are not interchangeable.
   */
  public final android.widget.RelativeLayout topContainer;

  public final TextView totalViews;

  private VideoCategoryItemBinding(RelativeLayout rootView, TextView categoryName,
      RelativeLayout container, RecyclerView itemsRecyclerView, RainbowTextView loadingTxt,
      LinearLayout nextBtn, android.widget.RelativeLayout topContainer, TextView totalViews) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.container = container;
    this.itemsRecyclerView = itemsRecyclerView;
    this.loadingTxt = loadingTxt;
    this.nextBtn = nextBtn;
    this.topContainer = topContainer;
    this.totalViews = totalViews;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VideoCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoCategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so container and getRoot() return one
      // object. It comes after the categoryName check, so a missing categoryName is reported
      // before a root of the wrong type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      LinearLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.topContainer;
      android.widget.RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // totalViews is the last lookup; if it alone is missing, all five earlier views were found
      // but the call still throws, with id naming totalViews.
      id = R.id.totalViews;
      TextView totalViews = ViewBindings.findChildViewById(rootView, id);
      if (totalViews == null) {
        break missingId;
      }

      return new VideoCategoryItemBinding((RelativeLayout) rootView, categoryName, container,
          itemsRecyclerView, loadingTxt, nextBtn, topContainer, totalViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
