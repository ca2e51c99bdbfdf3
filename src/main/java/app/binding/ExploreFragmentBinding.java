/*
 * Wraps the fragment_explore layout so callers reach its eleven named child views through final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind. Bind finds each required child by id, casts it to its widget type and passes them all,
 * with the NestedScrollView root, to the private constructor. Binding is all-or-nothing: one
 * missing child aborts with an exception, so no partly filled binding can exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;

public final class ExploreFragmentBinding {
  /**
   * Private and reachable only through getRoot, which returns the same view object that bind
   * received.
   */
  private final NestedScrollView rootView;

  public final LinearLayout bannersContainer;

  public final LinearLayout gamesContainer;

  public final RecyclerView gamesRecyclerView;

  public final SliderView imageSlider;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView nothingFoundTxt;

  public final RecyclerView recyclerView;

  public final ImageView searchUserImg;

  public final RelativeLayout topContainer;

  public final TextView topTxt;

  private ExploreFragmentBinding(NestedScrollView rootView,
      LinearLayout bannersContainer, LinearLayout gamesContainer,
      RecyclerView gamesRecyclerView, SliderView imageSlider,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      TextView nothingFoundTxt, RecyclerView recyclerView,
      ImageView searchUserImg, RelativeLayout topContainer,
      TextView topTxt) {
    this.rootView = rootView;
    this.bannersContainer = bannersContainer;
    this.gamesContainer = gamesContainer;
    this.gamesRecyclerView = gamesRecyclerView;
    this.imageSlider = imageSlider;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.nothingFoundTxt = nothingFoundTxt;
    this.recyclerView = recyclerView;
    this.searchUserImg = searchUserImg;
    this.topContainer = topContainer;
    this.topTxt = topTxt;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container to build layout parameters from, and the
   * returned root is left unattached for the caller to place.
   */
  public static ExploreFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExploreFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching layout parameters, and attaching happens through addView below, so bind always
    // receives the layout's own root rather than the parent. A null parent with attachToParent
    // true throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, and each is cast to the type its field declares. A
   * child with the expected id but a different class therefore fails with ClassCastException
   * rather than the missing-view exception.
   */
  public static ExploreFragmentBinding bind(View view) {
    int id;
    // Breaking out leaves id set to the first view that was not found.
    missingId: {
      id = R.id.bannersContainer;
      LinearLayout bannersContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bannersContainer == null) {
        break missingId;
      }

      id = R.id.gamesContainer;
      LinearLayout gamesContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (gamesContainer == null) {
        break missingId;
      }

      id = R.id.gamesRecyclerView;
      RecyclerView gamesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (gamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = (SliderView) ViewBindings.findChildViewById(view, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewBindings.findChildViewById(view, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.nothingFoundTxt;
      TextView nothingFoundTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (nothingFoundTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchUserImg;
      ImageView searchUserImg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (searchUserImg == null) {
        break missingId;
      }

      id = R.id.topContainer;
      RelativeLayout topContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topTxt;
      TextView topTxt = (TextView) ViewBindings.findChildViewById(view, id);
      if (topTxt == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root of the wrong type
      // surfaces here.
      return new ExploreFragmentBinding((NestedScrollView) view, bannersContainer, gamesContainer,
          gamesRecyclerView, imageSlider, loadingLayout, loadingTxt, nothingFoundTxt, recyclerView,
          searchUserImg, topContainer, topTxt);
    }
    // Example: if bannersContainer and gamesContainer are found but gamesRecyclerView is absent,
    // the third break fires and id still holds R.id.gamesRecyclerView. The eight later lookups
    // never run, and the message names that resource in package:type/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
