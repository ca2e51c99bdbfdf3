/*
 * Gives typed access to one row built from the followings_item layout, whose root is a carbon
 * RelativeLayout. The row holds a follow button, a loading indicator, an official badge image, a
 * profile container, a circular profile image and a username text. inflate builds the row against
 * the given parent and passes it to bind. bind checks the children in order and throws, naming the
 * first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;

import com.valleren.starherowe.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class FollowingsItemBinding {
	private final RelativeLayout rootView;

	public final Button followBtn;

	/**
	 * Filled from the ID loading, so the field name and the layout ID differ.
	 */
	public final AVLoadingIndicatorView loadingIndicator;

	/**
	 * This is the root view itself, cast in bind. It is the same object that getRoot returns.
	 */
	public final RelativeLayout rootLayout;

	public final ImageView officialImg;

	public final RelativeLayout profileContainer;

	public final CircularImageView userProfileImg;

	public final TextView usernameTxt;

	private FollowingsItemBinding(RelativeLayout rootView, Button followBtn,
			AVLoadingIndicatorView loadingIndicator, RelativeLayout rootLayout, ImageView officialImg,
			RelativeLayout profileContainer, CircularImageView userProfileImg, TextView usernameTxt) {
		this.rootView = rootView;
		this.followBtn = followBtn;
		this.loadingIndicator = loadingIndicator;
		this.rootLayout = rootLayout;
		this.officialImg = officialImg;
		this.profileContainer = profileContainer;
		this.userProfileImg = userProfileImg;
		this.usernameTxt = usernameTxt;
	}

	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * There is no overload without a parent: a parent is always passed to the inflater, so the
	 * row's LayoutParams are built from it. If attachToParent is false, adding the row is left to
	 * the caller; if it is true, parent must not be null.
	 */
	public static FollowingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.followings_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FollowingsItemBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one ends in the exception below.
		int id;
		missingId: {
			id = R.id.followBtn;
			Button followBtn = ViewBindings.findChildViewById(rootView, R.id.followBtn);
			if (followBtn == null) {
				break missingId;
			}

			id = R.id.loading;
			AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading);
			if (loadingIndicator == null) {
				break missingId;
			}

			// This cast runs after the followBtn and loading lookups. A root that is not a carbon
			// RelativeLayout fails here with ClassCastException.
			RelativeLayout rootLayout = (RelativeLayout) rootView;

			id = R.id.officialImg;
			ImageView officialImg = ViewBindings.findChildViewById(rootView, R.id.officialImg);
			if (officialImg == null) {
				break missingId;
			}

			id = R.id.profileContainer;
			RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profileContainer);
			if (profileContainer == null) {
				break missingId;
			}

			id = R.id.userProfileImg;
			CircularImageView userProfileImg = ViewBindings.findChildViewById(rootView, R.id.userProfileImg);
			if (userProfileImg == null) {
				break missingId;
			}

			id = R.id.usernameTxt;
			TextView usernameTxt = ViewBindings.findChildViewById(rootView, R.id.usernameTxt);
			if (usernameTxt == null) {
				break missingId;
			}

			return new FollowingsItemBinding((RelativeLayout) rootView, followBtn, loadingIndicator,
					rootLayout, officialImg, profileContainer, userProfileImg, usernameTxt);
		}
		// For example, a row layout without officialImg arrives here with id equal to
		// R.id.officialImg, and the exception message ends with that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
