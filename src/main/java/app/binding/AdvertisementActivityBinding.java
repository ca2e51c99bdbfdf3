/*
 * Holds typed references to the views of the advertisement screen layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout, which then calls bind, or pass an existing
 * root straight to bind. bind fetches every required child in a fixed order and throws on the
 * first one missing, so a returned binding has each field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

public final class AdvertisementActivityBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the view with R.id.errorImg. ImageView, LinearLayout and TextView in this class
     * are the imported carbon widget classes, not the platform ones, so views of other classes
     * under these ids fail the cast in bind.
     */
    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final LinearLayout errorLayout;

    /**
     * Looked up by R.id.image_advertisement, not by a name matching the field.
     */
    @NonNull
    public final ImageView advertisementImage;

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;

    @NonNull
    public final TextView skipButton;

    private AdvertisementActivityBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView errorImage, @NonNull LinearLayout errorLayout,
                                         @NonNull ImageView advertisementImage,
                                         @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView skipButton) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorLayout = errorLayout;
        this.advertisementImage = advertisementImage;
        this.loadingIndicator = loadingIndicator;
        this.skipButton = skipButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root stands alone until the caller adds getRoot() to
        // a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertisementActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the root is added
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertisementActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path after the labelled block can
        // name it.
        int id;
        missingId:
        {
            id = R.id.errorImg;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, R.id.errorImg);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.errorLayout);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.image_advertisement;
            ImageView advertisementImage = ViewBindings.findChildViewById(rootView, R.id.image_advertisement);
            if (advertisementImage == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skipBtn);
            if (skipButton == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException here, and only after all five children were found.
            return new AdvertisementActivityBinding((ConstraintLayout) rootView, errorImage, errorLayout,
                    advertisementImage, loadingIndicator, skipButton);
        }
        // Missing views surface as a NullPointerException carrying the full resource name of the
        // first absent id, for example one ending in id/skipBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
