/*
 * Gives typed access to the children of the activity_edit_profile layout, whose root is a
 * ScrollView. The holder is built in one of two ways: inflate or inflateWithParent creates the
 * view tree and passes its root to bind, or a caller passes an already inflated root to bind
 * directly. bind looks up each required child by ID in a fixed order. It either builds the holder
 * or throws, naming the first ID it could not find. The final fields never change after
 * construction, so a holder stays tied to the one view tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. Every public field has passed a
 * null check before construction.
 */
public final class EditProfileBinding {
	/**
	 * Exposed through getRoot. bind casts the root to ScrollView, so a root of any other type
	 * fails with ClassCastException.
	 */
	private final ScrollView rootView;

	public final LinearLayout adContainer;

	public final ImageView backBtn;

	public final EditText bioEditText;

	public final EditText emailEditText;

	public final EditText facebookEditText;

	public final CheckBox femaleCheckbox;

	public final EditText firstNameEditText;

	public final EditText lastNameEditText;

	public final CheckBox maleCheckbox;

	public final EditText passwordEditText;

	public final EditText phoneNumberEditText;

	public final RelativeLayout profileContainer;

	public final TextView saveTxt;

	/**
	 * This is the platform RelativeLayout, while profileContainer is the carbon one. The lookup's
	 * generic result is cast to the declared local type, so the view class in the layout must
	 * match or bind throws ClassCastException.
	 */
	public final android.widget.RelativeLayout topBar;

	public final ImageView userProfileImg;

	public final EditText usernameEditText;

	public final EditText websiteEditText;

	public final EditText youtubeEditText;

	private EditProfileBinding(ScrollView rootView, LinearLayout adContainer, ImageView backBtn,
			EditText bioEditText, EditText emailEditText, EditText facebookEditText,
			CheckBox femaleCheckbox, EditText firstNameEditText, EditText lastNameEditText,
			CheckBox maleCheckbox, EditText passwordEditText, EditText phoneNumberEditText,
			RelativeLayout profileContainer, TextView saveTxt, android.widget.RelativeLayout topBar,
			ImageView userProfileImg, EditText usernameEditText, EditText websiteEditText,
			EditText youtubeEditText) {
		this.rootView = rootView;
		this.adContainer = adContainer;
		this.backBtn = backBtn;
		this.bioEditText = bioEditText;
		this.emailEditText = emailEditText;
		this.facebookEditText = facebookEditText;
		this.femaleCheckbox = femaleCheckbox;
		this.firstNameEditText = firstNameEditText;
		this.lastNameEditText = lastNameEditText;
		this.maleCheckbox = maleCheckbox;
		this.passwordEditText = passwordEditText;
		this.phoneNumberEditText = phoneNumberEditText;
		this.profileContainer = profileContainer;
		this.saveTxt = saveTxt;
		this.topBar = topBar;
		this.userProfileImg = userProfileImg;
		this.usernameEditText = usernameEditText;
		this.websiteEditText = websiteEditText;
		this.youtubeEditText = youtubeEditText;
	}

	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent. Without a parent, LayoutInflater cannot build LayoutParams for the
	 * root, so the root's own layout_ attributes are not applied.
	 */
	public static EditProfileBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * The parent is passed to inflate only so the root gets LayoutParams built from it; attachment
	 * there is always false. When attachToParent is true, the root is added afterwards with
	 * addView, so parent must be non-null in that case.
	 */
	public static EditProfileBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * id is assigned just before every lookup, so when a lookup returns null, id still holds the
	 * ID that was not found.
	 */
	public static EditProfileBinding bind(View rootView) {
		// Each required child is looked up in turn; the first missing one ends in the exception below.
		int id;
		// A full pass returns from inside the labelled block. The lines after the block therefore
		// run only after a break.
		missingId: {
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

			id = R.id.bioET;
			EditText bioEditText = ViewBindings.findChildViewById(rootView, R.id.bioET);
			if (bioEditText == null) {
				break missingId;
			}

			id = R.id.emailET;
			EditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailET);
			if (emailEditText == null) {
				break missingId;
			}

			id = R.id.facebookET;
			EditText facebookEditText = ViewBindings.findChildViewById(rootView, R.id.facebookET);
			if (facebookEditText == null) {
				break missingId;
			}

			id = R.id.femaleCheckbox;
			CheckBox femaleCheckbox = ViewBindings.findChildViewById(rootView, R.id.femaleCheckbox);
			if (femaleCheckbox == null) {
				break missingId;
			}

			id = R.id.firstNameET;
			EditText firstNameEditText = ViewBindings.findChildViewById(rootView, R.id.firstNameET);
			if (firstNameEditText == null) {
				break missingId;
			}

			id = R.id.lastNameET;
			EditText lastNameEditText = ViewBindings.findChildViewById(rootView, R.id.lastNameET);
			if (lastNameEditText == null) {
				break missingId;
			}

			id = R.id.maleCheckbox;
			CheckBox maleCheckbox = ViewBindings.findChildViewById(rootView, R.id.maleCheckbox);
			if (maleCheckbox == null) {
				break missingId;
			}

			id = R.id.passwordET;
			EditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.passwordET);
			if (passwordEditText == null) {
				break missingId;
			}

			id = R.id.phoneNumberET;
			EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, R.id.phoneNumberET);
			if (phoneNumberEditText == null) {
				break missingId;
			}

			id = R.id.profileContainer;
			RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profileContainer);
			if (profileContainer == null) {
				break missingId;
			}

			id = R.id.saveTxt;
			TextView saveTxt = ViewBindings.findChildViewById(rootView, R.id.saveTxt);
			if (saveTxt == null) {
				break missingId;
			}

			id = R.id.topBar;
			android.widget.RelativeLayout topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
			if (topBar == null) {
				break missingId;
			}

			id = R.id.userProfileImg;
			ImageView userProfileImg = ViewBindings.findChildViewById(rootView, R.id.userProfileImg);
			if (userProfileImg == null) {
				break missingId;
			}

			id = R.id.usernameET;
			EditText usernameEditText = ViewBindings.findChildViewById(rootView, R.id.usernameET);
			if (usernameEditText == null) {
				break missingId;
			}

			id = R.id.websiteET;
			EditText websiteEditText = ViewBindings.findChildViewById(rootView, R.id.websiteET);
			if (websiteEditText == null) {
				break missingId;
			}

			id = R.id.youtubeET;
			EditText youtubeEditText = ViewBindings.findChildViewById(rootView, R.id.youtubeET);
			if (youtubeEditText == null) {
				break missingId;
			}

			// The root is cast only after all children are found, so a missing child is reported
			// before a wrong root type would be.
			return new EditProfileBinding((ScrollView) rootView, adContainer, backBtn, bioEditText,
					emailEditText, facebookEditText, femaleCheckbox, firstNameEditText, lastNameEditText,
					maleCheckbox, passwordEditText, phoneNumberEditText, profileContainer, saveTxt, topBar,
					userProfileImg, usernameEditText, websiteEditText, youtubeEditText);
		}
		// For example, if bioET is missing, id holds R.id.bioET and getResourceName returns its
		// full name in package:type/entry form. The message then ends with that name. This String
		// may share the label's name because Java keeps labels in a separate namespace.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
