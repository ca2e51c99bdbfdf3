/*
 * Gives typed access to one entry built from the item_sound_layout layout, whose root is a
 * platform LinearLayout. The entry holds a loading indicator, play and pause buttons, the sound
 * image and its container, the sound name text and a use-sound button. inflate builds the view
 * against the given parent and passes it to bind. bind resolves the seven children in order and
 * throws, naming the first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class SoundItemBinding {
	private final LinearLayout rootView;

	/**
	 * Filled from the ID loading, the same ID name the followings row binds its indicator from.
	 */
	public final AVLoadingIndicatorView loadingIndicator;

	/**
	 * pauseBtn, playBtn, soundImage and soundName are filled from snake_case IDs: pause_btn,
	 * play_btn, sound_image and sound_name. The other children use camelCase IDs, so each lookup
	 * must keep the ID's exact spelling.
	 */
	public final ImageView pauseBtn;

	public final ImageView playBtn;

	public final ImageView soundImage;

	public final RelativeLayout soundImageContainer;

	public final TextView soundName;

	public final ImageView useSoundBtn;

	private SoundItemBinding(LinearLayout rootView, AVLoadingIndicatorView loadingIndicator,
			ImageView pauseBtn, ImageView playBtn, ImageView soundImage, RelativeLayout soundImageContainer,
			TextView soundName, ImageView useSoundBtn) {
		this.rootView = rootView;
		this.loadingIndicator = loadingIndicator;
		this.pauseBtn = pauseBtn;
		this.playBtn = playBtn;
		this.soundImage = soundImage;
		this.soundImageContainer = soundImageContainer;
		this.soundName = soundName;
		this.useSoundBtn = useSoundBtn;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * The parent is handed to the inflater to build LayoutParams even when attachToParent is
	 * false. It may be null only in that case, because addView is called on it otherwise.
	 */
	public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_sound_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SoundItemBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one ends in the exception below.
		int id;
		missingId: {
			id = R.id.loading;
			AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading);
			if (loadingIndicator == null) {
				break missingId;
			}

			id = R.id.pause_btn;
			ImageView pauseBtn = ViewBindings.findChildViewById(rootView, R.id.pause_btn);
			if (pauseBtn == null) {
				break missingId;
			}

			id = R.id.play_btn;
			ImageView playBtn = ViewBindings.findChildViewById(rootView, R.id.play_btn);
			if (playBtn == null) {
				break missingId;
			}

			id = R.id.sound_image;
			ImageView soundImage = ViewBindings.findChildViewById(rootView, R.id.sound_image);
			if (soundImage == null) {
				break missingId;
			}

			id = R.id.soundImageContainer;
			RelativeLayout soundImageContainer = ViewBindings.findChildViewById(rootView, R.id.soundImageContainer);
			if (soundImageContainer == null) {
				break missingId;
			}

			id = R.id.sound_name;
			TextView soundName = ViewBindings.findChildViewById(rootView, R.id.sound_name);
			if (soundName == null) {
				break missingId;
			}

			id = R.id.useSoundBtn;
			ImageView useSoundBtn = ViewBindings.findChildViewById(rootView, R.id.useSoundBtn);
			if (useSoundBtn == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only here, after all seven children are found, so a
			// missing child is reported before a wrong root type.
			return new SoundItemBinding((LinearLayout) rootView, loadingIndicator, pauseBtn, playBtn,
					soundImage, soundImageContainer, soundName, useSoundBtn);
		}
		// For example, if play_btn is absent, loading and pause_btn are found first and id is left
		// at R.id.play_btn. The thrown message then ends with that ID's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
