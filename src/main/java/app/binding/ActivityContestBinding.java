/*
 * Wraps the views of R.layout.activity_contest in typed, final fields so callers reach each child
 * without their own id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and passes all of them to the
 * private constructor. It throws a NullPointerException naming the first id it cannot find, so a
 * binding that is returned has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityContestBinding {
  /**
   * Root of the layout, kept private and reached through getRoot; it is the same object bind
   * received, cast to the carbon RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id ShareBtn, whose capital letter differs from the field name, so a rename
   * on either side must keep the lookup in bind in step.
   */
  @NonNull
  public final Button shareBtn;

  /**
   * A plain Android LinearLayout, while btnLayout, entryFeeLayout and winnersLayout are carbon
   * LinearLayouts. Each declared type must match the element in the layout, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final carbon.widget.LinearLayout btnLayout;

  /**
   * HtmlTextView from the htmltextview library, like rulesTxt, so both take HTML-formatted text.
   */
  @NonNull
  public final HtmlTextView descriptionTxt;

  @NonNull
  public final TextView endDateTxt;

  @NonNull
  public final carbon.widget.LinearLayout entryFeeLayout;

  @NonNull
  public final TextView entryFeeTxt;

  @NonNull
  public final TextView hashtagTxt;

  @NonNull
  public final TextView minParticipantsTxt;

  @NonNull
  public final Button participateBtn;

  @NonNull
  public final TextView prizeTxt;

  @NonNull
  public final TextView resultsDateTxt;

  @NonNull
  public final HtmlTextView rulesTxt;

  @NonNull
  public final TextView startDateTxt;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final carbon.widget.LinearLayout winnersLayout;

  @NonNull
  public final RecyclerView winnersRecyclerView;

  /**
   * Receives only views that bind has already checked for null; the parameter ShareBtn goes into
   * the field shareBtn.
   */
  private ActivityContestBinding(@NonNull RelativeLayout rootView, @NonNull Button ShareBtn,
      @NonNull LinearLayout adContainer, @NonNull ImageView backBtn, @NonNull ImageView bannerImg,
      @NonNull carbon.widget.LinearLayout btnLayout, @NonNull HtmlTextView descriptionTxt,
      @NonNull TextView endDateTxt, @NonNull carbon.widget.LinearLayout entryFeeLayout,
      @NonNull TextView entryFeeTxt, @NonNull TextView hashtagTxt,
      @NonNull TextView minParticipantsTxt, @NonNull Button participateBtn,
      @NonNull TextView prizeTxt, @NonNull TextView resultsDateTxt, @NonNull HtmlTextView rulesTxt,
      @NonNull TextView startDateTxt, @NonNull android.widget.RelativeLayout topBar,
      @NonNull carbon.widget.LinearLayout winnersLayout,
      @NonNull RecyclerView winnersRecyclerView) {
    this.rootView = rootView;
    this.shareBtn = ShareBtn;
    this.adContainer = adContainer;
    this.backBtn = backBtn;
    this.bannerImg = bannerImg;
    this.btnLayout = btnLayout;
    this.descriptionTxt = descriptionTxt;
    this.endDateTxt = endDateTxt;
    this.entryFeeLayout = entryFeeLayout;
    this.entryFeeTxt = entryFeeTxt;
    this.hashtagTxt = hashtagTxt;
    this.minParticipantsTxt = minParticipantsTxt;
    this.participateBtn = participateBtn;
    this.prizeTxt = prizeTxt;
    this.resultsDateTxt = resultsDateTxt;
    this.rulesTxt = rulesTxt;
    this.startDateTxt = startDateTxt;
    this.topBar = topBar;
    this.winnersLayout = winnersLayout;
    this.winnersRecyclerView = winnersRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
   * into layout parameters.
   */
  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent instead of the new root. Passing the parent still lets the root's layout
    // parameters be built for it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_contest, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each null lookup breaks out to the error path below,
    // and the block's normal exit is the return at its end.
    missingId: {
      id = R.id.ShareBtn;
      Button ShareBtn = ViewBindings.findChildViewById(rootView, R.id.ShareBtn);
      if (ShareBtn == null) {
        break missingId;
      }

      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerImg;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, R.id.bannerImg);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      carbon.widget.LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, R.id.btnLayout);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTxt;
      HtmlTextView descriptionTxt = ViewBindings.findChildViewById(rootView, R.id.descriptionTxt);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.endDateTxt;
      TextView endDateTxt = ViewBindings.findChildViewById(rootView, R.id.endDateTxt);
      if (endDateTxt == null) {
        break missingId;
      }

      id = R.id.entryFeeLayout;
      carbon.widget.LinearLayout entryFeeLayout = ViewBindings.findChildViewById(rootView, R.id.entryFeeLayout);
      if (entryFeeLayout == null) {
        break missingId;
      }

      id = R.id.entryFeeTxt;
      TextView entryFeeTxt = ViewBindings.findChildViewById(rootView, R.id.entryFeeTxt);
      if (entryFeeTxt == null) {
        break missingId;
      }

      id = R.id.hashtagTxt;
      TextView hashtagTxt = ViewBindings.findChildViewById(rootView, R.id.hashtagTxt);
      if (hashtagTxt == null) {
        break missingId;
      }

      id = R.id.minParticipantsTxt;
      TextView minParticipantsTxt = ViewBindings.findChildViewById(rootView, R.id.minParticipantsTxt);
      if (minParticipantsTxt == null) {
        break missingId;
      }

      id = R.id.participateBtn;
      Button participateBtn = ViewBindings.findChildViewById(rootView, R.id.participateBtn);
      if (participateBtn == null) {
        break missingId;
      }

      id = R.id.prizeTxt;
      TextView prizeTxt = ViewBindings.findChildViewById(rootView, R.id.prizeTxt);
      if (prizeTxt == null) {
        break missingId;
      }

      id = R.id.resultsDateTxt;
      TextView resultsDateTxt = ViewBindings.findChildViewById(rootView, R.id.resultsDateTxt);
      if (resultsDateTxt == null) {
        break missingId;
      }

      id = R.id.rulesTxt;
      HtmlTextView rulesTxt = ViewBindings.findChildViewById(rootView, R.id.rulesTxt);
      if (rulesTxt == null) {
        break missingId;
      }

      id = R.id.startDateTxt;
      TextView startDateTxt = ViewBindings.findChildViewById(rootView, R.id.startDateTxt);
      if (startDateTxt == null) {
        break missingId;
      }

      id = R.id.topBar;
      android.widget.RelativeLayout topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.winnersLayout;
      carbon.widget.LinearLayout winnersLayout = ViewBindings.findChildViewById(rootView, R.id.winnersLayout);
      if (winnersLayout == null) {
        break missingId;
      }

      id = R.id.winnersRecyclerView;
      RecyclerView winnersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.winnersRecyclerView);
      if (winnersRecyclerView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The arguments must follow the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityContestBinding((RelativeLayout) rootView, ShareBtn, adContainer, backBtn,
          bannerImg, btnLayout, descriptionTxt, endDateTxt, entryFeeLayout, entryFeeTxt,
          hashtagTxt, minParticipantsTxt, participateBtn, prizeTxt, resultsDateTxt, rulesTxt,
          startDateTxt, topBar, winnersLayout, winnersRecyclerView);
    }
    // id holds the id of the first lookup that returned null. For example, if ShareBtn and
    // adContainer are found but backBtn is not, id is R.id.backBtn and the message ends in
    // id/backBtn; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
