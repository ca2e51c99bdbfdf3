/*
 * Collects typed references to the views of the fragment_user_profile layout, so callers use final
 * fields instead of repeated lookups. inflate builds the tree from that layout and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind performs 37 child lookups in a
 * fixed order, stops at the first null and throws NullPointerException with that id's resource
 * name, so every public field of a returned binding is non-null. The root must be a
 * CoordinatorLayout and is stored twice: as the private root behind getRoot and as the public
 * coordinatorRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.tylersuehr.socialtextview.SocialTextView;
import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * This field and the others typed as plain LinearLayout are the android.widget class, and the
     * view found under the id must be assignable to it.
     */
    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final SocialTextView addressTxt;

    @NonNull
    public final LinearLayout bioLayout;

    @NonNull
    public final LinearLayout blockedLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Not looked up by id: it is the root view itself, cast in bind, so it never appears in the
     * missing-view message.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Written fully qualified because the imported LinearLayout is the android.widget one. Fields
     * declared this way need a carbon LinearLayout under their id, and any other class throws
     * ClassCastException in bind.
     */
    @NonNull
    public final carbon.widget.LinearLayout countsContainer;

    /**
     * ImageView, Button, TextView and RelativeLayout in this class are the carbon.widget classes
     * from the imports, not the platform ones. The views under these ids must be of those classes
     * for the casts in bind to pass.
     */
    @NonNull
    public final ImageView facebookBtn;

    @NonNull
    public final Button followBtn;

    @NonNull
    public final carbon.widget.LinearLayout followersLayout;

    @NonNull
    public final TextView followersTxt;

    /**
     * Filled from id followingTxt (no s), while the neighbouring followingsLayout comes from id
     * followingsLayout. Renaming either id means changing bind.
     */
    @NonNull
    public final TextView followingsTxt;

    @NonNull
    public final carbon.widget.LinearLayout followingsLayout;

    @NonNull
    public final TextView fullNameTxt;

    @NonNull
    public final ImageView fullScreenProfile;

    @NonNull
    public final TextView likesTxt;

    @NonNull
    public final Button logoutBtn;

    /**
     * Filled from id logoutBtn1 through the constructor parameter secondaryLogoutBtn. It is a
     * separate view from logoutBtn, and both are required.
     */
    @NonNull
    public final Button logoutBtn1;

    @NonNull
    public final ImageView menuBtn;

    @NonNull
    public final carbon.widget.LinearLayout myDraftsLayout;

    @NonNull
    public final carbon.widget.LinearLayout myFavsLayout;

    @NonNull
    public final carbon.widget.LinearLayout myLikedLayout;

    @NonNull
    public final carbon.widget.LinearLayout myVideosLayout;

    @NonNull
    public final LinearLayout noAccountLayout;

    @NonNull
    public final ImageView officialImg;

    @NonNull
    public final RelativeLayout profileContainer;

    @NonNull
    public final carbon.widget.LinearLayout socialMediaContainer;

    /**
     * Empty strip at the top of the header, sized to the status bar by DialogUtils.setStatusBarPadding.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final carbon.widget.LinearLayout tabLayout;

    @NonNull
    public final ViewPager2 tabViewPager;

    /**
     * Filled from id toolbarLayout through the constructor parameter of that name.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SocialTextView userBioTxt;

    /**
     * CircularImageView comes from a separate library, and the view under userProfileImg must be
     * that class.
     */
    @NonNull
    public final CircularImageView userProfileImg;

    @NonNull
    public final TextView usernameTxt;

    @NonNull
    public final TextView videosTxt;

    @NonNull
    public final ImageView websiteBtn;

    @NonNull
    public final ImageView youtubeBtn;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded. The parameter
     * order must match the argument list of the new call in bind. Many neighbours share a type
     * (nine are carbon LinearLayouts), so a swap still compiles and binds the wrong view.
     */
    private UserProfileBinding(@NonNull CoordinatorLayout root,
            @NonNull LinearLayout adContainer, @NonNull LinearLayout addressLayout,
            @NonNull SocialTextView addressTxt, @NonNull LinearLayout bioLayout,
            @NonNull LinearLayout blockedLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorRoot,
            @NonNull carbon.widget.LinearLayout countsContainer, @NonNull ImageView facebookBtn,
            @NonNull Button followBtn, @NonNull carbon.widget.LinearLayout followersLayout,
            @NonNull TextView followersTxt, @NonNull TextView followingTxt,
            @NonNull carbon.widget.LinearLayout followingsLayout, @NonNull TextView fullNameTxt,
            @NonNull ImageView fullScreenProfile, @NonNull TextView likesTxt,
            @NonNull Button logoutBtn, @NonNull Button secondaryLogoutBtn,
            @NonNull ImageView menuBtn, @NonNull carbon.widget.LinearLayout myDraftsLayout,
            @NonNull carbon.widget.LinearLayout myFavsLayout,
            @NonNull carbon.widget.LinearLayout myLikedLayout,
            @NonNull carbon.widget.LinearLayout myVideosLayout,
            @NonNull LinearLayout noAccountLayout, @NonNull ImageView officialImg,
            @NonNull RelativeLayout profileContainer,
            @NonNull carbon.widget.LinearLayout socialMediaContainer, @NonNull View statusBarView,
            @NonNull carbon.widget.LinearLayout tabLayout, @NonNull ViewPager2 tabViewPager,
            @NonNull AppBarLayout toolbarLayout, @NonNull SocialTextView userBioTxt,
            @NonNull CircularImageView userProfileImg, @NonNull TextView usernameTxt,
            @NonNull TextView videosTxt, @NonNull ImageView websiteBtn,
            @NonNull ImageView youtubeBtn) {
        this.root = root;
        this.adContainer = adContainer;
        this.addressLayout = addressLayout;
        this.addressTxt = addressTxt;
        this.bioLayout = bioLayout;
        this.blockedLayout = blockedLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorRoot = coordinatorRoot;
        this.countsContainer = countsContainer;
        this.facebookBtn = facebookBtn;
        this.followBtn = followBtn;
        this.followersLayout = followersLayout;
        this.followersTxt = followersTxt;
        this.followingsTxt = followingTxt;
        this.followingsLayout = followingsLayout;
        this.fullNameTxt = fullNameTxt;
        this.fullScreenProfile = fullScreenProfile;
        this.likesTxt = likesTxt;
        this.logoutBtn = logoutBtn;
        this.logoutBtn1 = secondaryLogoutBtn;
        this.menuBtn = menuBtn;
        this.myDraftsLayout = myDraftsLayout;
        this.myFavsLayout = myFavsLayout;
        this.myLikedLayout = myLikedLayout;
        this.myVideosLayout = myVideosLayout;
        this.noAccountLayout = noAccountLayout;
        this.officialImg = officialImg;
        this.profileContainer = profileContainer;
        this.socialMediaContainer = socialMediaContainer;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.tabViewPager = tabViewPager;
        this.appBarLayout = toolbarLayout;
        this.userBioTxt = userBioTxt;
        this.userProfileImg = userProfileImg;
        this.usernameTxt = usernameTxt;
        this.videosTxt = videosTxt;
        this.websiteBtn = websiteBtn;
        this.youtubeBtn = youtubeBtn;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root element's layout attributes have no container to build
        // LayoutParams from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. parent, if given, only supplies
        // LayoutParams, and attaching is done below instead.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, so callers
            // must pass a parent whenever they ask to attach.
            parent.addView(root);
        }
        // This is the same bind that callers can use directly, so both paths apply identical
        // checks.
        return bind(root);
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id that was not found.
        int id;
        // Labeled block used as a forward jump. Each miss breaks out to the single throw after the
        // block, while the success path returns from inside and never reaches it.
        missingId: {
            // First lookup. A root that is not a ViewGroup has no descendants, so
            // findChildViewById returns null and the message names adContainer.
            id = R.id.adContainer;
            // findChildViewById searches only the descendants of rootView and returns null on a
            // miss. Its generic result is cast on assignment, so a view of another class under
            // this id throws ClassCastException rather than breaking.
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.addressLayout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.addressTxt;
            // SocialTextView is a library class, and the cast on assignment needs that class or a
            // subclass.
            SocialTextView addressTxt = ViewBindings.findChildViewById(rootView, id);
            if (addressTxt == null) {
                break missingId;
            }

            id = R.id.bioLayout;
            LinearLayout bioLayout = ViewBindings.findChildViewById(rootView, id);
            if (bioLayout == null) {
                break missingId;
            }

            id = R.id.blockedLayout;
            LinearLayout blockedLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockedLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is cast midway, after the six lookups above succeed. A root that is not a
            // CoordinatorLayout throws ClassCastException here, before any later id is checked.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = R.id.countsContainer;
            carbon.widget.LinearLayout countsContainer = ViewBindings.findChildViewById(rootView, id);
            if (countsContainer == null) {
                break missingId;
            }

            id = R.id.facebookBtn;
            ImageView facebookBtn = ViewBindings.findChildViewById(rootView, id);
            if (facebookBtn == null) {
                break missingId;
            }

            id = R.id.followBtn;
            Button followBtn = ViewBindings.findChildViewById(rootView, id);
            if (followBtn == null) {
                break missingId;
            }

            id = R.id.followersLayout;
            carbon.widget.LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.followersTxt;
            TextView followersTxt = ViewBindings.findChildViewById(rootView, id);
            if (followersTxt == null) {
                break missingId;
            }

            id = R.id.followingTxt;
            TextView followingTxt = ViewBindings.findChildViewById(rootView, id);
            if (followingTxt == null) {
                break missingId;
            }

            id = R.id.followingsLayout;
            carbon.widget.LinearLayout followingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingsLayout == null) {
                break missingId;
            }

            id = R.id.fullNameTxt;
            TextView fullNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (fullNameTxt == null) {
                break missingId;
            }

            id = R.id.fullScreenProfile;
            ImageView fullScreenProfile = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenProfile == null) {
                break missingId;
            }

            id = R.id.likesTxt;
            TextView likesTxt = ViewBindings.findChildViewById(rootView, id);
            if (likesTxt == null) {
                break missingId;
            }

            id = R.id.logoutBtn;
            Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            // A second Button lookup right after logoutBtn. A tree with only one logout button
            // stops here with logoutBtn1 in the message.
            id = R.id.logoutBtn1;
            Button secondaryLogoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLogoutBtn == null) {
                break missingId;
            }

            id = R.id.menuBtn;
            ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuBtn == null) {
                break missingId;
            }

            id = R.id.myDraftsLayout;
            carbon.widget.LinearLayout myDraftsLayout = ViewBindings.findChildViewById(rootView, id);
            if (myDraftsLayout == null) {
                break missingId;
            }

            id = R.id.myFavsLayout;
            carbon.widget.LinearLayout myFavsLayout = ViewBindings.findChildViewById(rootView, id);
            if (myFavsLayout == null) {
                break missingId;
            }

            id = R.id.myLikedLayout;
            carbon.widget.LinearLayout myLikedLayout = ViewBindings.findChildViewById(rootView, id);
            if (myLikedLayout == null) {
                break missingId;
            }

            id = R.id.myVideosLayout;
            carbon.widget.LinearLayout myVideosLayout = ViewBindings.findChildViewById(rootView, id);
            if (myVideosLayout == null) {
                break missingId;
            }

            id = R.id.noAccountLayout;
            LinearLayout noAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (noAccountLayout == null) {
                break missingId;
            }

            id = R.id.officialImg;
            ImageView officialImg = ViewBindings.findChildViewById(rootView, id);
            if (officialImg == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.socialMediaContainer;
            carbon.widget.LinearLayout socialMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialMediaContainer == null) {
                break missingId;
            }

            // Looked up as a plain View, so any view class under statusBarView passes; only its
            // absence fails.
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            carbon.widget.LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabViewPager;
            // ViewPager2 is found as a descendant like the rest. The binding only holds it and
            // sets no adapter.
            ViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabViewPager == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.userBioTxt;
            SocialTextView userBioTxt = ViewBindings.findChildViewById(rootView, id);
            if (userBioTxt == null) {
                break missingId;
            }

            id = R.id.userProfileImg;
            CircularImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImg == null) {
                break missingId;
            }

            id = R.id.usernameTxt;
            TextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
            if (usernameTxt == null) {
                break missingId;
            }

            id = R.id.videosTxt;
            TextView videosTxt = ViewBindings.findChildViewById(rootView, id);
            if (videosTxt == null) {
                break missingId;
            }

            id = R.id.websiteBtn;
            ImageView websiteBtn = ViewBindings.findChildViewById(rootView, id);
            if (websiteBtn == null) {
                break missingId;
            }

            id = R.id.youtubeBtn;
            ImageView youtubeBtn = ViewBindings.findChildViewById(rootView, id);
            if (youtubeBtn == null) {
                break missingId;
            }

            // rootView is cast a second time and also passed as coordinatorRoot, so root and
            // coordinatorRoot end up as the same object. The argument order here is what ties each
            // view to its field.
            return new UserProfileBinding((CoordinatorLayout) rootView, adContainer, addressLayout,
                    addressTxt, bioLayout, blockedLayout, collapsingToolbar, coordinatorRoot,
                    countsContainer, facebookBtn, followBtn, followersLayout, followersTxt,
                    followingTxt, followingsLayout, fullNameTxt, fullScreenProfile, likesTxt,
                    logoutBtn, secondaryLogoutBtn, menuBtn, myDraftsLayout, myFavsLayout,
                    myLikedLayout, myVideosLayout, noAccountLayout, officialImg, profileContainer,
                    socialMediaContainer, statusBarView, tabLayout, tabViewPager, toolbarLayout, userBioTxt,
                    userProfileImg, usernameTxt, videosTxt, websiteBtn, youtubeBtn);
        }
        // Reached only through a break. getResourceName returns the full "package:type/entry"
        // form, e.g. "com.valleren.starherowe:id/followBtn", which points at the layout entry to
        // fix.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. If followBtn and youtubeBtn are both absent,
        // the message names followBtn alone, and youtubeBtn is reported on a later run once
        // followBtn exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
