/*
 * Gives typed access to 37 child views of the activity_settings layout plus its ScrollView root,
 * so callers avoid repeated findViewById calls and casts. The inflate overloads build the view
 * tree, optionally add it to a parent, and pass its root to bind. bind looks up each child by id,
 * casts it to its declared widget class, and only then calls the private constructor. The fields
 * are final and set once, so a binding describes the one tree it was built from and has to be
 * rebuilt if that tree is replaced. If any required id is absent, bind throws instead of returning
 * a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import carbon.widget.Button;
import carbon.widget.CheckBox;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for the activity_settings layout.
 */
public final class ActivitySettingsBinding {

    /**
     * Typed as ScrollView because bind casts the view it receives to that class. It is private and
     * reachable only through getRoot, so callers cannot swap it out after binding.
     */
    private final ScrollView root;

    /**
     * Every public field below is final and is assigned only by the private constructor. bind
     * calls that constructor only after each lookup has returned non-null, so a built binding
     * never holds a null view. The declared class of each field must match the class the layout
     * creates for that id, or the cast in bind fails with ClassCastException.
     */
    public final RelativeLayout aboutStarsBtn;
    public final ImageView aboutStarsImg;
    /**
     * The short name LinearLayout here is the framework class from the android.widget import,
     * while applyReferCodeLayout spells out the carbon class. The two are separate types, and each
     * cast in bind targets exactly the class declared for its field.
     */
    public final LinearLayout adContainer;
    public final Button applyReferCodeBtn;
    /**
     * A carbon EditText, not the framework one, because the carbon import shadows the short name.
     * Text is read from it directly through this field.
     */
    public final EditText applyReferCodeET;
    public final carbon.widget.LinearLayout applyReferCodeLayout;
    /**
     * A carbon CheckBox. Its checked state lives in the view, so reading it through this field
     * reflects the current tree, not a stored copy.
     */
    public final CheckBox autoSlideCheckbox;
    public final RelativeLayout autoSlideVideoBtn;
    public final ImageView autoSlideVideoImg;
    /**
     * Declared as an ImageView, although the other fields ending in Btn are RelativeLayout or
     * Button. The field type follows the widget class in the layout, not the name.
     */
    public final ImageView backBtn;
    public final RelativeLayout changeLanguageBtn;
    public final ImageView changeLanguageImg;
    public final RelativeLayout clearCacheBtn;
    public final ImageView clearCacheImg;
    public final ImageView editImg;
    public final RelativeLayout editProfileBtn;
    public final RelativeLayout instagramBtn;
    public final ImageView instagramImg;
    public final RelativeLayout inviteEarnBtn;
    /**
     * A carbon Button, like applyReferCodeBtn. Both are cast to the carbon class in bind.
     */
    public final Button logoutBtn;
    public final RelativeLayout myGiftsBtn;
    public final ImageView myGiftsImg;
    /**
     * A framework LinearLayout, the same class as adContainer and a different class from
     * applyReferCodeLayout.
     */
    public final LinearLayout pointsLayout;
    public final RelativeLayout privacyPolicyBtn;
    public final ImageView privacyPolicyImg;
    public final RelativeLayout rateUsBtn;
    public final ImageView rateUsImg;
    public final RelativeLayout redeemBtn;
    public final ImageView redeemImg;
    public final RelativeLayout shareAppBtn;
    public final ImageView shareAppImg;
    public final ImageView shareProfileImg;
    /**
     * A carbon TextView, whereas userStarsTxt is the framework TextView. The two fields are not
     * interchangeable types, even though both show text.
     */
    public final TextView starsTxt;
    public final RelativeLayout termsConditionsBtn;
    public final ImageView termsConditionsImg;
    /**
     * Fully qualified because the short name RelativeLayout in this file refers to the carbon
     * import. This is the only field of the framework RelativeLayout class.
     */
    public final android.widget.RelativeLayout topBar;
    public final android.widget.TextView userStarsTxt;

    /**
     * Private, so instances come only from bind or from the inflate overloads that call it. It
     * stores its arguments without checking them and relies on bind having already rejected nulls.
     */
    private ActivitySettingsBinding(
        ScrollView root,
        RelativeLayout aboutStarsBtn,
        ImageView aboutStarsImg,
        LinearLayout adContainer,
        Button applyReferCodeBtn,
        EditText applyReferCodeET,
        carbon.widget.LinearLayout applyReferCodeLayout,
        CheckBox autoSlideCheckbox,
        RelativeLayout autoSlideVideoBtn,
        ImageView autoSlideVideoImg,
        ImageView backBtn,
        RelativeLayout changeLanguageBtn,
        ImageView changeLanguageImg,
        RelativeLayout clearCacheBtn,
        ImageView clearCacheImg,
        ImageView editImg,
        RelativeLayout editProfileBtn,
        RelativeLayout instagramBtn,
        ImageView instagramImg,
        RelativeLayout inviteEarnBtn,
        Button logoutBtn,
        RelativeLayout myGiftsBtn,
        ImageView myGiftsImg,
        LinearLayout pointsLayout,
        RelativeLayout privacyPolicyBtn,
        ImageView privacyPolicyImg,
        RelativeLayout rateUsBtn,
        ImageView rateUsImg,
        RelativeLayout redeemBtn,
        ImageView redeemImg,
        RelativeLayout shareAppBtn,
        ImageView shareAppImg,
        ImageView shareProfileImg,
        TextView starsTxt,
        RelativeLayout termsConditionsBtn,
        ImageView termsConditionsImg,
        android.widget.RelativeLayout topBar,
        android.widget.TextView userStarsTxt
    ) {
        // The assignments are one-to-one with the parameters, and bind must pass its arguments in
        // exactly this order. Many neighbouring parameters share a type (RelativeLayout,
        // ImageView), so swapping two of the same type still compiles but binds the wrong view to
        // a field.
        this.root = root;
        this.aboutStarsBtn = aboutStarsBtn;
        this.aboutStarsImg = aboutStarsImg;
        this.adContainer = adContainer;
        this.applyReferCodeBtn = applyReferCodeBtn;
        this.applyReferCodeET = applyReferCodeET;
        this.applyReferCodeLayout = applyReferCodeLayout;
        this.autoSlideCheckbox = autoSlideCheckbox;
        this.autoSlideVideoBtn = autoSlideVideoBtn;
        this.autoSlideVideoImg = autoSlideVideoImg;
        this.backBtn = backBtn;
        this.changeLanguageBtn = changeLanguageBtn;
        this.changeLanguageImg = changeLanguageImg;
        this.clearCacheBtn = clearCacheBtn;
        this.clearCacheImg = clearCacheImg;
        this.editImg = editImg;
        this.editProfileBtn = editProfileBtn;
        this.instagramBtn = instagramBtn;
        this.instagramImg = instagramImg;
        this.inviteEarnBtn = inviteEarnBtn;
        this.logoutBtn = logoutBtn;
        this.myGiftsBtn = myGiftsBtn;
        this.myGiftsImg = myGiftsImg;
        this.pointsLayout = pointsLayout;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.privacyPolicyImg = privacyPolicyImg;
        this.rateUsBtn = rateUsBtn;
        this.rateUsImg = rateUsImg;
        this.redeemBtn = redeemBtn;
        this.redeemImg = redeemImg;
        this.shareAppBtn = shareAppBtn;
        this.shareAppImg = shareAppImg;
        this.shareProfileImg = shareProfileImg;
        this.starsTxt = starsTxt;
        this.termsConditionsBtn = termsConditionsBtn;
        this.termsConditionsImg = termsConditionsImg;
        this.topBar = topBar;
        this.userStarsTxt = userStarsTxt;
    }

    /**
     * Looks up the required views in a fixed order, with one nested null check per view, and
     * builds the binding only when the innermost check passes. Before each lookup it writes that
     * view's id into id. When a lookup returns null, control drops out of every enclosing if to
     * the throw, and id still names the view that was missing. For example, if the tree lacks
     * clearCacheImg, id ends as R.id.clearCacheImg and the views after it are never searched.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        // The variable starts at the first id checked, so it is definitely assigned and always
        // names the current lookup when the throw reads it.
        int id = R.id.aboutStarsBtn;
        // findChildViewById returns null when no view beneath rootView has this id. A view that
        // exists but has another class makes the cast throw ClassCastException and never reaches
        // the null path.
        RelativeLayout aboutStarsBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.aboutStarsBtn);
        if (aboutStarsBtn != null) {
            id = R.id.aboutStarsImg;
            // Each later step repeats the same pattern: record the id, look up, cast, and descend
            // only when the result is non-null.
            ImageView aboutStarsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.aboutStarsImg);
            if (aboutStarsImg != null) {
                id = R.id.adContainer;
                LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer);
                if (adContainer != null) {
                    id = R.id.applyReferCodeBtn;
                    // Cast to the carbon Button. A framework Button in the layout would fail this
                    // cast.
                    Button applyReferCodeBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.applyReferCodeBtn);
                    if (applyReferCodeBtn != null) {
                        id = R.id.applyReferCodeET;
                        EditText applyReferCodeET = (EditText) ViewBindings.findChildViewById(rootView, R.id.applyReferCodeET);
                        if (applyReferCodeET != null) {
                            id = R.id.applyReferCodeLayout;
                            // Fully qualified carbon cast, distinct from the framework
                            // LinearLayout casts used for adContainer and pointsLayout.
                            carbon.widget.LinearLayout applyReferCodeLayout = (carbon.widget.LinearLayout) ViewBindings.findChildViewById(rootView, R.id.applyReferCodeLayout);
                            if (applyReferCodeLayout != null) {
                                id = R.id.autoSlideCheckbox;
                                CheckBox autoSlideCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.autoSlideCheckbox);
                                if (autoSlideCheckbox != null) {
                                    id = R.id.autoSlideVideoBtn;
                                    RelativeLayout autoSlideVideoBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.autoSlideVideoBtn);
                                    if (autoSlideVideoBtn != null) {
                                        id = R.id.autoSlideVideoImg;
                                        ImageView autoSlideVideoImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.autoSlideVideoImg);
                                        if (autoSlideVideoImg != null) {
                                            id = R.id.backBtn;
                                            // Cast to ImageView to match the field's type, despite
                                            // the Btn suffix.
                                            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backBtn);
                                            if (backBtn != null) {
                                                id = R.id.changeLanguageBtn;
                                                RelativeLayout changeLanguageBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.changeLanguageBtn);
                                                if (changeLanguageBtn != null) {
                                                    id = R.id.changeLanguageImg;
                                                    ImageView changeLanguageImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.changeLanguageImg);
                                                    if (changeLanguageImg != null) {
                                                        id = R.id.clearCacheBtn;
                                                        RelativeLayout clearCacheBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.clearCacheBtn);
                                                        if (clearCacheBtn != null) {
                                                            id = R.id.clearCacheImg;
                                                            ImageView clearCacheImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clearCacheImg);
                                                            if (clearCacheImg != null) {
                                                                id = R.id.editImg;
                                                                ImageView editImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.editImg);
                                                                if (editImg != null) {
                                                                    id = R.id.editProfileBtn;
                                                                    RelativeLayout editProfileBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.editProfileBtn);
                                                                    if (editProfileBtn != null) {
                                                                        id = R.id.instagramBtn;
                                                                        RelativeLayout instagramBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.instagramBtn);
                                                                        if (instagramBtn != null) {
                                                                            id = R.id.instagramImg;
                                                                            ImageView instagramImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.instagramImg);
                                                                            if (instagramImg != null) {
                                                                                id = R.id.inviteEarnBtn;
                                                                                RelativeLayout inviteEarnBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.inviteEarnBtn);
                                                                                if (inviteEarnBtn != null) {
                                                                                    id = R.id.logoutBtn;
                                                                                    Button logoutBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.logoutBtn);
                                                                                    if (logoutBtn != null) {
                                                                                        id = R.id.myGiftsBtn;
                                                                                        RelativeLayout myGiftsBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.myGiftsBtn);
                                                                                        if (myGiftsBtn != null) {
                                                                                            id = R.id.myGiftsImg;
                                                                                            ImageView myGiftsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.myGiftsImg);
                                                                                            if (myGiftsImg != null) {
                                                                                                id = R.id.pointsLayout;
                                                                                                // Framework LinearLayout cast, using the imported
                                                                                                // short name.
                                                                                                LinearLayout pointsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pointsLayout);
                                                                                                if (pointsLayout != null) {
                                                                                                    id = R.id.privacyPolicyBtn;
                                                                                                    RelativeLayout privacyPolicyBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.privacyPolicyBtn);
                                                                                                    if (privacyPolicyBtn != null) {
                                                                                                        id = R.id.privacyPolicyImg;
                                                                                                        ImageView privacyPolicyImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.privacyPolicyImg);
                                                                                                        if (privacyPolicyImg != null) {
                                                                                                            id = R.id.rateUsBtn;
                                                                                                            RelativeLayout rateUsBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rateUsBtn);
                                                                                                            if (rateUsBtn != null) {
                                                                                                                id = R.id.rateUsImg;
                                                                                                                ImageView rateUsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rateUsImg);
                                                                                                                if (rateUsImg != null) {
                                                                                                                    id = R.id.redeemBtn;
                                                                                                                    RelativeLayout redeemBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.redeemBtn);
                                                                                                                    if (redeemBtn != null) {
                                                                                                                        id = R.id.redeemImg;
                                                                                                                        ImageView redeemImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.redeemImg);
                                                                                                                        if (redeemImg != null) {
                                                                                                                            id = R.id.shareAppBtn;
                                                                                                                            RelativeLayout shareAppBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.shareAppBtn);
                                                                                                                            if (shareAppBtn != null) {
                                                                                                                                id = R.id.shareAppImg;
                                                                                                                                ImageView shareAppImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareAppImg);
                                                                                                                                if (shareAppImg != null) {
                                                                                                                                    id = R.id.shareProfileImg;
                                                                                                                                    ImageView shareProfileImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shareProfileImg);
                                                                                                                                    if (shareProfileImg != null) {
                                                                                                                                        id = R.id.starsTxt;
                                                                                                                                        // Carbon TextView cast. userStarsTxt below uses the
                                                                                                                                        // framework class instead.
                                                                                                                                        TextView starsTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.starsTxt);
                                                                                                                                        if (starsTxt != null) {
                                                                                                                                            id = R.id.termsConditionsBtn;
                                                                                                                                            RelativeLayout termsConditionsBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.termsConditionsBtn);
                                                                                                                                            if (termsConditionsBtn != null) {
                                                                                                                                                id = R.id.termsConditionsImg;
                                                                                                                                                ImageView termsConditionsImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.termsConditionsImg);
                                                                                                                                                if (termsConditionsImg != null) {
                                                                                                                                                    id = R.id.topBar;
                                                                                                                                                    // Framework RelativeLayout cast, the only lookup
                                                                                                                                                    // here that uses that class.
                                                                                                                                                    android.widget.RelativeLayout topBar = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.topBar);
                                                                                                                                                    if (topBar != null) {
                                                                                                                                                        id = R.id.userStarsTxt;
                                                                                                                                                        // This is the last lookup. When it succeeds, all 37
                                                                                                                                                        // children have been found.
                                                                                                                                                        android.widget.TextView userStarsTxt = (android.widget.TextView) ViewBindings.findChildViewById(rootView, R.id.userStarsTxt);
                                                                                                                                                        if (userStarsTxt != null) {
                                                                                                                                                            // Reached only when every lookup succeeded. rootView
                                                                                                                                                            // is cast to ScrollView here, after the children, so
                                                                                                                                                            // a root of another class passes all the lookups and
                                                                                                                                                            // then fails with ClassCastException rather than the
                                                                                                                                                            // missing-view exception.
                                                                                                                                                            return new ActivitySettingsBinding(
                                                                                                                                                                (ScrollView) rootView,
                                                                                                                                                                aboutStarsBtn, aboutStarsImg, adContainer,
                                                                                                                                                                applyReferCodeBtn, applyReferCodeET, applyReferCodeLayout,
                                                                                                                                                                autoSlideCheckbox, autoSlideVideoBtn, autoSlideVideoImg,
                                                                                                                                                                backBtn, changeLanguageBtn, changeLanguageImg,
                                                                                                                                                                clearCacheBtn, clearCacheImg, editImg,
                                                                                                                                                                editProfileBtn, instagramBtn, instagramImg,
                                                                                                                                                                inviteEarnBtn, logoutBtn, myGiftsBtn,
                                                                                                                                                                myGiftsImg, pointsLayout, privacyPolicyBtn,
                                                                                                                                                                privacyPolicyImg, rateUsBtn, rateUsImg,
                                                                                                                                                                redeemBtn, redeemImg, shareAppBtn,
                                                                                                                                                                shareAppImg, shareProfileImg, starsTxt,
                                                                                                                                                                termsConditionsBtn, termsConditionsImg, topBar,
                                                                                                                                                                userStarsTxt
                                                                                                                                                            );
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form, so the message names the missing view in readable form
        // rather than as a number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * No parent is given, so the inflater derives no layout params from a container and nothing is
     * attached. The caller has to place getRoot() into a view hierarchy itself.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. This is the only combination in
        // which the three-argument form accepts a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. A non-null parent lets the inflater build layout params
     * suited to that container even when attachToParent is false. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    public static ActivitySettingsBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is passed as false so that inflate returns the new layout root instead of
        // the parent. That keeps root pointing at the ScrollView bind expects; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Adds the root using the layout params the inflater produced for this parent.
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing, the tree is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Returns the same ScrollView that bind received, not a copy, on every call.
     */
    public ScrollView getRoot() {
        return root;
    }
}
