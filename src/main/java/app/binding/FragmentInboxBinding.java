/*
 * Connects the inbox fragment layout to typed view fields: notice-type tabs, loading indicators,
 * an empty-state text and a list. The view tree is built by inflate and handed to bind, which
 * looks up twelve required children and passes them with the root to the private constructor. All
 * fields are final and set once. If any lookup returns null, bind throws instead of returning a
 * partly filled binding. A caller therefore either gets every view or gets an exception naming the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import com.valleren.starherowe.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentInboxBinding {
  /**
   * The inflated layout's top-level view, which bind casts to ConstraintLayout; getRoot is the
   * only way to read it.
   */
  private final ConstraintLayout root;

  public final LinearLayout allNoticeTxt;

  public final LinearLayout commentsNoticeTxt;

  public final LinearLayout followNoticeTxt;

  public final LinearLayout forMeNoticeTxt;

  public final LinearLayout likesNoticeTxt;

  public final RainbowTextView loading;

  public final ConstraintLayout loadingLayout;

  public final RainbowTextView loadingTxt;

  public final TextView noNotificationsTxt;

  public final HorizontalScrollView noticeTypesContainer;

  public final RecyclerView recyclerView;

  public final TextView topTxt;

  private FragmentInboxBinding(ConstraintLayout root,
      LinearLayout allNoticeTxt, LinearLayout commentsNoticeTxt,
      LinearLayout followNoticeTxt, LinearLayout forMeNoticeTxt,
      LinearLayout likesNoticeTxt, RainbowTextView loading,
      ConstraintLayout loadingLayout, RainbowTextView loadingTxt,
      TextView noNotificationsTxt, HorizontalScrollView noticeTypesContainer,
      RecyclerView recyclerView, TextView topTxt) {
    this.root = root;
    this.allNoticeTxt = allNoticeTxt;
    this.commentsNoticeTxt = commentsNoticeTxt;
    this.followNoticeTxt = followNoticeTxt;
    this.forMeNoticeTxt = forMeNoticeTxt;
    this.likesNoticeTxt = likesNoticeTxt;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.loadingTxt = loadingTxt;
    this.noNotificationsTxt = noNotificationsTxt;
    this.noticeTypesContainer = noticeTypesContainer;
    this.recyclerView = recyclerView;
    this.topTxt = topTxt;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and carries no parent
   * layout params until the caller adds it somewhere.
   */
  public static FragmentInboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView so the root, not the parent, goes
    // to bind. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // break missingId jumps past the rest of this block, skipping the constructor call, to the
    // throw below; only a run in which all twelve lookups succeed returns from inside the block.
    missingId: {
      id = R.id.allNoticeTxt;
      LinearLayout allNoticeTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allNoticeTxt == null) {
        break missingId;
      }

      id = R.id.commentsNoticeTxt;
      LinearLayout commentsNoticeTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsNoticeTxt == null) {
        break missingId;
      }

      id = R.id.followNoticeTxt;
      LinearLayout followNoticeTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followNoticeTxt == null) {
        break missingId;
      }

      id = R.id.forMeNoticeTxt;
      LinearLayout forMeNoticeTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forMeNoticeTxt == null) {
        break missingId;
      }

      id = R.id.likesNoticeTxt;
      LinearLayout likesNoticeTxt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (likesNoticeTxt == null) {
        break missingId;
      }

      // loading and loadingTxt below are both RainbowTextView but are separate views with separate
      // IDs; both must be present.
      id = R.id.loading;
      RainbowTextView loading = (RainbowTextView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A ConstraintLayout nested inside the root, distinct from the root ConstraintLayout held in
      // the root field.
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.noNotificationsTxt;
      TextView noNotificationsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsTxt == null) {
        break missingId;
      }

      // The only HorizontalScrollView in the binding; the five LinearLayout notice fields above
      // are looked up from the whole tree, not from this container.
      id = R.id.noticeTypesContainer;
      HorizontalScrollView noticeTypesContainer =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTypesContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTxt;
      TextView topTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five adjacent parameters are all
      // LinearLayout and two are TextView, so swapping any of them would still compile but would
      // wire fields to the wrong views.
      return new FragmentInboxBinding((ConstraintLayout) rootView, allNoticeTxt,
          commentsNoticeTxt, followNoticeTxt, forMeNoticeTxt, likesNoticeTxt, loading,
          loadingLayout, loadingTxt, noNotificationsTxt, noticeTypesContainer, recyclerView,
          topTxt);
    }
    // Example: if only commentsNoticeTxt is absent, the first lookup succeeds, the second sets id
    // to R.id.commentsNoticeTxt and breaks, and the message ends with the resource name in
    // package:id/commentsNoticeTxt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
