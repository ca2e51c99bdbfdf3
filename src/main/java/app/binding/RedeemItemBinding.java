/*
 * Gives typed access to the views of one redeem-history item layout. Only the three-argument
 * inflate exists, so callers always supply a parent and an attach flag. bind locates each required
 * child in order, throws naming the first absent one, and otherwise returns a binding whose fields
 * are all set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;

import androidx.viewbinding.ViewBindings;

public final class RedeemItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Child with R.id.amountTxt. The unqualified ImageView, RelativeLayout and TextView in this
     * class are carbon widget classes.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView createdOnText;

    @NonNull
    public final ImageView historyImage;

    /**
     * This is the root view again, not a child: bind fills it by casting rootView, so it and
     * getRoot() are one object.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView methodText;

    @NonNull
    public final TextView starsText;

    @NonNull
    public final TextView statusText;

    /**
     * The relativeLayout parameter is stored as itemLayout; bind passes the root both here and as
     * rootView.
     */
    private RedeemItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
                              @NonNull TextView createdOnText, @NonNull ImageView historyImage,
                              @NonNull RelativeLayout relativeLayout, @NonNull TextView methodText,
                              @NonNull TextView starsText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.createdOnText = createdOnText;
        this.historyImage = historyImage;
        this.itemLayout = relativeLayout;
        this.methodText = methodText;
        this.starsText = starsText;
        this.statusText = statusText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedeemItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards when requested, so bind
        // sees the item root. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_redeems_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemItemBinding bind(@NonNull View rootView) {
        // Holds the id being searched; the labelled break carries it to the error path.
        int id;
        missingId:
        {
            id = R.id.amountTxt;
            TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amountTxt);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.createdOnTxt;
            TextView createdOnText = ViewBindings.findChildViewById(rootView, R.id.createdOnTxt);
            if (createdOnText == null) {
                break missingId;
            }

            id = R.id.historyImg;
            ImageView historyImage = ViewBindings.findChildViewById(rootView, R.id.historyImg);
            if (historyImage == null) {
                break missingId;
            }

            // No lookup and no id update happen here, because the root itself is the item layout.
            // A root that is not a carbon RelativeLayout throws ClassCastException at this cast.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.methodTxt;
            TextView methodText = ViewBindings.findChildViewById(rootView, R.id.methodTxt);
            if (methodText == null) {
                break missingId;
            }

            id = R.id.starsTxt;
            TextView starsText = ViewBindings.findChildViewById(rootView, R.id.starsTxt);
            if (starsText == null) {
                break missingId;
            }

            id = R.id.statusTxt;
            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusTxt);
            if (statusText == null) {
                break missingId;
            }

            // The first and fifth arguments are the same root object.
            return new RedeemItemBinding((RelativeLayout) rootView, amountText, createdOnText,
                    historyImage, relativeLayout, methodText, starsText, statusText);
        }
        // Converts the id of the first missing view into its full resource name, for example one
        // ending in id/statusTxt if that is the only absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
