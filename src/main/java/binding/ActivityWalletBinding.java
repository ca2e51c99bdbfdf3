/*
 * Holds typed references to the wallet layout's views so the activity needs no lookups by id.
 * inflate reads R.layout.activity_wallet and passes the root to bind. bind finds each required
 * child and builds the binding only when all of them are present; otherwise it throws, naming the
 * first missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;

import com.valleren.starherowe.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_wallet: a toolbar (topBar with backBtn) over the scrolling htmlTextView of
 * WalletActivity ("About stars").
 */
public final class ActivityWalletBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final HtmlTextView htmlTextView;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull HtmlTextView htmlTextView, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.htmlTextView = htmlTextView;
    this.topBar = topBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters. The view is
    // added by hand below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the missing view, e.g. R.id.htmlTextView when only that one is absent.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.htmlTextView;
      HtmlTextView htmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (htmlTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityWalletBinding((LinearLayout) rootView, backBtn, htmlTextView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
