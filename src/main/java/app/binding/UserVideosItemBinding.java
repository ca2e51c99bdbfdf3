/*
 * Binds user_videos_item. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind finds four children by id, casts them, and wraps them together with the root,
 * which must be a carbon RelativeLayout. A missing id throws a NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for user_videos_item.xml.
 */
public final class UserVideosItemBinding {

    private final RelativeLayout root;

    public final ImageView deleteBtn;
    /**
     * The field is named loadingIndicator, but bind looks it up with R.id.loading, so a missing
     * view is reported under that id.
     */
    public final AVLoadingIndicatorView loadingIndicator;
    public final ImageView videoThumbnail;
    public final TextView viewTxt;

    private UserVideosItemBinding(
        RelativeLayout root,
        ImageView deleteBtn,
        AVLoadingIndicatorView loadingIndicator,
        ImageView videoThumbnail,
        TextView viewTxt
    ) {
        this.root = root;
        this.deleteBtn = deleteBtn;
        this.loadingIndicator = loadingIndicator;
        this.videoThumbnail = videoThumbnail;
        this.viewTxt = viewTxt;
    }

    public static UserVideosItemBinding bind(View rootView) {
        int id = R.id.deleteBtn;
        ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
        if (deleteBtn != null) {
            id = R.id.loading;
            AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loadingIndicator != null) {
                id = R.id.videoThumbnail;
                ImageView videoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.videoThumbnail);
                if (videoThumbnail != null) {
                    id = R.id.viewTxt;
                    TextView viewTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.viewTxt);
                    if (viewTxt != null) {
                        // The root is cast only after all four lookups succeed, so a root of
                        // another class fails with ClassCastException, not with the missing-view
                        // message.
                        return new UserVideosItemBinding((RelativeLayout) rootView, deleteBtn, loadingIndicator, videoThumbnail, viewTxt);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Only the three-argument form exists here. When attachToParent is true, parent must be
     * non-null, because the root is added to it after inflating with attachToRoot false.
     */
    public static UserVideosItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.user_videos_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
