/*
 * Wraps R.layout.download_file_dialog: two carbon Buttons, a framework ProgressBar, status and
 * title texts, and a carbon LinearLayout holding progressTxt's row. The inflate overloads build
 * the tree and pass it to bind. bind checks seven ids in order and throws a NullPointerException
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.Button;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class DownloadFileDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id cancelTxt, and okBtn under okTxt, so these field names do not match
   * their ids.
   */
  @NonNull
  public final Button cancelBtn;

  /**
   * Framework ProgressBar; bind requires the layout element to be one, or the typed assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final LinearLayout progressTxtContainer;

  @NonNull
  public final TextView titleTxt;

  private DownloadFileDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull ProgressBar downloadProgress, @NonNull TextView errorMsg, @NonNull Button okBtn,
      @NonNull TextView progressTxt, @NonNull LinearLayout progressTxtContainer,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.downloadProgress = downloadProgress;
    this.errorMsg = errorMsg;
    this.okBtn = okBtn;
    this.progressTxt = progressTxt;
    this.progressTxtContainer = progressTxtContainer;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root. When attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.download_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id cancelTxt feeds the field cancelBtn; renaming the id in the layout must change both
      // lines here.
      id = R.id.cancelTxt;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelTxt);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, R.id.errorMsg);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.okTxt;
      Button okBtn = ViewBindings.findChildViewById(rootView, R.id.okTxt);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.progressTxt;
      TextView progressTxt = ViewBindings.findChildViewById(rootView, R.id.progressTxt);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.progressTxtContainer;
      LinearLayout progressTxtContainer = ViewBindings.findChildViewById(rootView, R.id.progressTxtContainer);
      if (progressTxtContainer == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, R.id.titleTxt);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a carbon RelativeLayout or
      // this cast throws.
      return new DownloadFileDialogBinding((RelativeLayout) rootView, cancelBtn, downloadProgress,
          errorMsg, okBtn, progressTxt, progressTxtContainer, titleTxt);
    }
    // For example, if cancelTxt, downloadProgress and errorMsg are found but okTxt is not, id is
    // R.id.okTxt and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
