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
import com.valleren.starherowe.R.ViewIds;
import com.hanks.htextview.rainbow.RainbowTextView;

import util.ViewFinder;

/**
 * Holds direct references to the children of the fragment_inbox layout so callers avoid repeated
 * lookups. bind builds an instance only when every child is found, so every public field is
 * non-null.
 */
public final class FragmentInboxBinding {
  /**
   * The root is cast, not looked up by ID. A root of another type fails with ClassCastException,
   * not with the missing-view message.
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

  /**
   * Private so that bind is the only way to get an instance, which keeps the non-null guarantee on
   * every field.
   */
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
   * Returns a detached tree. The caller must add getRoot() to a hierarchy itself.
   */
  public static FragmentInboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInboxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by addView below. That way the
    // returned view is the layout root, which is what bind expects, not the parent. A non-null
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInboxBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the child that was not found. Only the final return avoids the
    // code after this block.
    missingId: {
      id = ViewIds.allNoticeTxt;
      LinearLayout allNoticeTxt = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (allNoticeTxt == null) {
        break missingId;
      }

      id = ViewIds.commentsNoticeTxt;
      LinearLayout commentsNoticeTxt = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (commentsNoticeTxt == null) {
        break missingId;
      }

      id = ViewIds.followNoticeTxt;
      LinearLayout followNoticeTxt = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (followNoticeTxt == null) {
        break missingId;
      }

      id = ViewIds.forMeNoticeTxt;
      LinearLayout forMeNoticeTxt = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (forMeNoticeTxt == null) {
        break missingId;
      }

      id = ViewIds.likesNoticeTxt;
      LinearLayout likesNoticeTxt = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (likesNoticeTxt == null) {
        break missingId;
      }

      id = ViewIds.loading;
      RainbowTextView loading = (RainbowTextView) ViewFinder.findChildView(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingTxt;
      RainbowTextView loadingTxt = (RainbowTextView) ViewFinder.findChildView(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = ViewIds.noNotificationsTxt;
      TextView noNotificationsTxt = (TextView) ViewFinder.findChildView(rootView, id);
      if (noNotificationsTxt == null) {
        break missingId;
      }

      id = ViewIds.noticeTypesContainer;
      HorizontalScrollView noticeTypesContainer =
          (HorizontalScrollView) ViewFinder.findChildView(rootView, id);
      if (noticeTypesContainer == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.topTxt;
      TextView topTxt = (TextView) ViewFinder.findChildView(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      return new FragmentInboxBinding((ConstraintLayout) rootView, allNoticeTxt,
          commentsNoticeTxt, followNoticeTxt, forMeNoticeTxt, likesNoticeTxt, loading,
          loadingLayout, loadingTxt, noNotificationsTxt, noticeTypesContainer, recyclerView,
          topTxt);
    }
    // Turns the numeric ID into its full resource name, in the form "package:id/topTxt", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
