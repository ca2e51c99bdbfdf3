/*
 * Gives typed access to the children of the activity_edit_video layout, whose root is a platform
 * RelativeLayout. These include the tool rows and their option panels and seek bars, the filter
 * list, the player and editor views, the undo and redo controls, the next and save buttons, and
 * the loading and error widgets. inflate and inflateWithParent create the root and hand it to
 * bind; bind can also be called on a root inflated elsewhere. bind checks the children one by one
 * in a fixed order and stops at the first absent one, throwing with its resource name. Otherwise
 * it fills every final field exactly once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.valleren.starherowe.helpers.photoeditor.PhotoEditorView;
import com.divyanshu.colorseekbar.ColorSeekBar;
import com.xw.repo.BubbleSeekBar;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, through the private constructor. At that point every field has
 * either passed a null check or, like rootView and rootLayout, is the root itself.
 */
public final class EditVideoBinding {
	/**
	 * rootView and rootLayout refer to the same object. bind casts the root once for rootLayout
	 * partway through its lookups, and again for the constructor's first argument.
	 */
	private final RelativeLayout rootView;

	public final LinearLayout addImageLayout;

	public final LinearLayout addTextLayout;

	public final HorizontalScrollView bottomLayout;

	/**
	 * Filled from the ID brushColorSeekbar, spelled with a lowercase b, unlike this field. The
	 * lookup in bind must keep the ID's spelling.
	 */
	public final ColorSeekBar brushColorSeekBar;

	public final LinearLayout brushLayout;

	public final LinearLayout brushOptionsLayout;

	public final BubbleSeekBar brushSeekBar;

	public final LinearLayout cropLayout;

	public final LinearLayout emojiLayout;

	public final LinearLayout eraserLayout;

	public final LinearLayout eraserOptionsLayout;

	public final BubbleSeekBar eraserSeekBar;

	/**
	 * Filled from the ID exo_play, so the field name and the layout ID differ. The same holds for
	 * exoPlayerView, filled from exo_player_view, and photoEditorView, filled from ivImage.
	 */
	public final ImageView playButton;

	/**
	 * Declared as the platform LinearLayout, unlike the carbon LinearLayout used for most of the
	 * other LinearLayout fields. The view at exo_player_view must be assignable to this type, or
	 * the cast at the lookup throws ClassCastException.
	 */
	public final android.widget.LinearLayout exoPlayerView;

	public final LinearLayout fHorizontalLayout;

	public final LinearLayout fVerticalLayout;

	public final LinearLayout filterOptionsLayout;

	public final LinearLayout filtersLayout;

	public final RecyclerView filtersRecyclerView;

	public final PhotoEditorView photoEditorView;

	/**
	 * This is not a separate child but the root view itself. It is the same object that getRoot
	 * returns.
	 */
	public final RelativeLayout rootLayout;

	public final LinearLayout muteLayout;

	public final Button nextBtn;

	public final ImageView redoBtn;

	public final Button saveVideoBtn;

	public final LinearLayout speedLayout;

	public final LinearLayout speedOptionsLayout;

	public final BubbleSeekBar speedSeekBar;

	public final LinearLayout stickersLayout;

	public final LinearLayout trimLayout;

	public final ImageView undoBtn;

	public final LinearLayout videoErrorLayout;

	public final ProgressBar videoLoadingBar;

	public final TextView videoMessageTxt;

	/**
	 * The parameter order must match the argument list in bind exactly. Many neighbouring
	 * parameters share the type LinearLayout, so swapping two of them would still compile and
	 * would wire the wrong view to a field.
	 */
	private EditVideoBinding(RelativeLayout rootView, LinearLayout addImageLayout,
			LinearLayout addTextLayout, HorizontalScrollView bottomLayout, ColorSeekBar brushColorSeekBar,
			LinearLayout brushLayout, LinearLayout brushOptionsLayout, BubbleSeekBar brushSeekBar,
			LinearLayout cropLayout, LinearLayout emojiLayout, LinearLayout eraserLayout,
			LinearLayout eraserOptionsLayout, BubbleSeekBar eraserSeekBar, ImageView playButton,
			android.widget.LinearLayout exoPlayerView, LinearLayout fHorizontalLayout,
			LinearLayout fVerticalLayout, LinearLayout filterOptionsLayout, LinearLayout filtersLayout,
			RecyclerView filtersRecyclerView, PhotoEditorView photoEditorView, RelativeLayout rootLayout,
			LinearLayout muteLayout, Button nextBtn, ImageView redoBtn, Button saveVideoBtn,
			LinearLayout speedLayout, LinearLayout speedOptionsLayout, BubbleSeekBar speedSeekBar,
			LinearLayout stickersLayout, LinearLayout trimLayout, ImageView undoBtn,
			LinearLayout videoErrorLayout, ProgressBar videoLoadingBar, TextView videoMessageTxt) {
		this.rootView = rootView;
		this.addImageLayout = addImageLayout;
		this.addTextLayout = addTextLayout;
		this.bottomLayout = bottomLayout;
		this.brushColorSeekBar = brushColorSeekBar;
		this.brushLayout = brushLayout;
		this.brushOptionsLayout = brushOptionsLayout;
		this.brushSeekBar = brushSeekBar;
		this.cropLayout = cropLayout;
		this.emojiLayout = emojiLayout;
		this.eraserLayout = eraserLayout;
		this.eraserOptionsLayout = eraserOptionsLayout;
		this.eraserSeekBar = eraserSeekBar;
		this.playButton = playButton;
		this.exoPlayerView = exoPlayerView;
		this.fHorizontalLayout = fHorizontalLayout;
		this.fVerticalLayout = fVerticalLayout;
		this.filterOptionsLayout = filterOptionsLayout;
		this.filtersLayout = filtersLayout;
		this.filtersRecyclerView = filtersRecyclerView;
		this.photoEditorView = photoEditorView;
		this.rootLayout = rootLayout;
		this.muteLayout = muteLayout;
		this.nextBtn = nextBtn;
		this.redoBtn = redoBtn;
		this.saveVideoBtn = saveVideoBtn;
		this.speedLayout = speedLayout;
		this.speedOptionsLayout = speedOptionsLayout;
		this.speedSeekBar = speedSeekBar;
		this.stickersLayout = stickersLayout;
		this.trimLayout = trimLayout;
		this.undoBtn = undoBtn;
		this.videoErrorLayout = videoErrorLayout;
		this.videoLoadingBar = videoLoadingBar;
		this.videoMessageTxt = videoMessageTxt;
	}

	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes a null parent with no attachment. The root therefore gets no LayoutParams from a
	 * parent and must be placed by the caller, for example as content.
	 */
	public static EditVideoBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * The parent is given to the inflater only to build the root's LayoutParams. When
	 * attachToParent is true, the root is added with addView afterwards, so parent must not be
	 * null in that case.
	 */
	public static EditVideoBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Before each lookup, the child's ID is stored in id. A null result breaks out of the block
	 * with id still naming the absent child.
	 */
	public static EditVideoBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one ends in the exception below.
		int id;
		// Breaking out of the labelled block skips the return inside it, and that is the only way
		// to reach the exception after the block.
		missingId: {
			id = R.id.addImageLayout;
			LinearLayout addImageLayout = ViewBindings.findChildViewById(rootView, R.id.addImageLayout);
			if (addImageLayout == null) {
				break missingId;
			}

			id = R.id.addTextLayout;
			LinearLayout addTextLayout = ViewBindings.findChildViewById(rootView, R.id.addTextLayout);
			if (addTextLayout == null) {
				break missingId;
			}

			id = R.id.bottomLayout;
			HorizontalScrollView bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
			if (bottomLayout == null) {
				break missingId;
			}

			id = R.id.brushColorSeekbar;
			ColorSeekBar brushColorSeekBar = ViewBindings.findChildViewById(rootView, R.id.brushColorSeekbar);
			if (brushColorSeekBar == null) {
				break missingId;
			}

			id = R.id.brushLayout;
			LinearLayout brushLayout = ViewBindings.findChildViewById(rootView, R.id.brushLayout);
			if (brushLayout == null) {
				break missingId;
			}

			id = R.id.brushOptionsLayout;
			LinearLayout brushOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.brushOptionsLayout);
			if (brushOptionsLayout == null) {
				break missingId;
			}

			id = R.id.brushSeekBar;
			BubbleSeekBar brushSeekBar = ViewBindings.findChildViewById(rootView, R.id.brushSeekBar);
			if (brushSeekBar == null) {
				break missingId;
			}

			id = R.id.cropLayout;
			LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, R.id.cropLayout);
			if (cropLayout == null) {
				break missingId;
			}

			id = R.id.emojiLayout;
			LinearLayout emojiLayout = ViewBindings.findChildViewById(rootView, R.id.emojiLayout);
			if (emojiLayout == null) {
				break missingId;
			}

			id = R.id.eraserLayout;
			LinearLayout eraserLayout = ViewBindings.findChildViewById(rootView, R.id.eraserLayout);
			if (eraserLayout == null) {
				break missingId;
			}

			id = R.id.eraserOptionsLayout;
			LinearLayout eraserOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.eraserOptionsLayout);
			if (eraserOptionsLayout == null) {
				break missingId;
			}

			id = R.id.eraserSeekBar;
			BubbleSeekBar eraserSeekBar = ViewBindings.findChildViewById(rootView, R.id.eraserSeekBar);
			if (eraserSeekBar == null) {
				break missingId;
			}

			id = R.id.exo_play;
			ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.exo_play);
			if (playButton == null) {
				break missingId;
			}

			id = R.id.exo_player_view;
			android.widget.LinearLayout exoPlayerView = ViewBindings.findChildViewById(rootView, R.id.exo_player_view);
			if (exoPlayerView == null) {
				break missingId;
			}

			id = R.id.fHorizontalLayout;
			LinearLayout fHorizontalLayout = ViewBindings.findChildViewById(rootView, R.id.fHorizontalLayout);
			if (fHorizontalLayout == null) {
				break missingId;
			}

			id = R.id.fVerticalLayout;
			LinearLayout fVerticalLayout = ViewBindings.findChildViewById(rootView, R.id.fVerticalLayout);
			if (fVerticalLayout == null) {
				break missingId;
			}

			id = R.id.filterOptionsLayout;
			LinearLayout filterOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.filterOptionsLayout);
			if (filterOptionsLayout == null) {
				break missingId;
			}

			id = R.id.filtersLayout;
			LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, R.id.filtersLayout);
			if (filtersLayout == null) {
				break missingId;
			}

			id = R.id.filtersRecyclerView;
			RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, R.id.filtersRecyclerView);
			if (filtersRecyclerView == null) {
				break missingId;
			}

			// The lookup result is cast to the project's PhotoEditorView class. The layout must
			// therefore declare that class at the ivImage ID, or a ClassCastException is thrown
			// here.
			id = R.id.ivImage;
			PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, R.id.ivImage);
			if (photoEditorView == null) {
				break missingId;
			}

			// This cast runs between the ivImage and muteLayout lookups. A root that is not a
			// RelativeLayout throws ClassCastException here, even if a later child is also absent,
			// and the later lookups never run.
			RelativeLayout rootLayout = (RelativeLayout) rootView;

			id = R.id.muteLayout;
			LinearLayout muteLayout = ViewBindings.findChildViewById(rootView, R.id.muteLayout);
			if (muteLayout == null) {
				break missingId;
			}

			id = R.id.nextBtn;
			Button nextBtn = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
			if (nextBtn == null) {
				break missingId;
			}

			id = R.id.redoBtn;
			ImageView redoBtn = ViewBindings.findChildViewById(rootView, R.id.redoBtn);
			if (redoBtn == null) {
				break missingId;
			}

			id = R.id.saveVideoBtn;
			Button saveVideoBtn = ViewBindings.findChildViewById(rootView, R.id.saveVideoBtn);
			if (saveVideoBtn == null) {
				break missingId;
			}

			id = R.id.speedLayout;
			LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, R.id.speedLayout);
			if (speedLayout == null) {
				break missingId;
			}

			id = R.id.speedOptionsLayout;
			LinearLayout speedOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.speedOptionsLayout);
			if (speedOptionsLayout == null) {
				break missingId;
			}

			id = R.id.speedSeekBar;
			BubbleSeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, R.id.speedSeekBar);
			if (speedSeekBar == null) {
				break missingId;
			}

			id = R.id.stickersLayout;
			LinearLayout stickersLayout = ViewBindings.findChildViewById(rootView, R.id.stickersLayout);
			if (stickersLayout == null) {
				break missingId;
			}

			id = R.id.trimLayout;
			LinearLayout trimLayout = ViewBindings.findChildViewById(rootView, R.id.trimLayout);
			if (trimLayout == null) {
				break missingId;
			}

			id = R.id.undoBtn;
			ImageView undoBtn = ViewBindings.findChildViewById(rootView, R.id.undoBtn);
			if (undoBtn == null) {
				break missingId;
			}

			id = R.id.videoErrorLayout;
			LinearLayout videoErrorLayout = ViewBindings.findChildViewById(rootView, R.id.videoErrorLayout);
			if (videoErrorLayout == null) {
				break missingId;
			}

			id = R.id.videoLoadingBar;
			ProgressBar videoLoadingBar = ViewBindings.findChildViewById(rootView, R.id.videoLoadingBar);
			if (videoLoadingBar == null) {
				break missingId;
			}

			id = R.id.videoMessageTxt;
			TextView videoMessageTxt = ViewBindings.findChildViewById(rootView, R.id.videoMessageTxt);
			if (videoMessageTxt == null) {
				break missingId;
			}

			// rootView is cast again here for the constructor's first argument. The result is the
			// same object already held in rootLayout.
			return new EditVideoBinding((RelativeLayout) rootView, addImageLayout, addTextLayout,
					bottomLayout, brushColorSeekBar, brushLayout, brushOptionsLayout, brushSeekBar,
					cropLayout, emojiLayout, eraserLayout, eraserOptionsLayout, eraserSeekBar, playButton,
					exoPlayerView, fHorizontalLayout, fVerticalLayout, filterOptionsLayout, filtersLayout,
					filtersRecyclerView, photoEditorView, rootLayout, muteLayout, nextBtn, redoBtn,
					saveVideoBtn, speedLayout, speedOptionsLayout, speedSeekBar, stickersLayout, trimLayout,
					undoBtn, videoErrorLayout, videoLoadingBar, videoMessageTxt);
		}
		// For example, if speedSeekBar is absent, every lookup up to speedOptionsLayout succeeds
		// and id is left at R.id.speedSeekBar. The message is then the fixed prefix followed by
		// that ID's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
