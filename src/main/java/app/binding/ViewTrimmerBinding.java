/*
 * Binds the view_trimmer layout, whose RelativeLayout root holds a VideoView, a TimeLineView, a
 * RangeSeekBarView and a SeekBar handle, among others. inflate takes a parent and an attach flag
 * and passes the tree to bind, and bind also works on a tree inflated elsewhere. bind looks up ten
 * children in a fixed order, stops at the first null and throws NullPointerException naming that
 * id. Several fields are named differently from the ids they come from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valleren.starherowe.R;
import com.valleren.starherowe.videoCropTrim.view.RangeSeekBarView;
import com.valleren.starherowe.videoCropTrim.view.TimeLineView;
import androidx.viewbinding.ViewBindings;

public final class ViewTrimmerBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * A platform SeekBar under the id handlerTop, the same id name that ViewCropperBinding uses;
     * each binding searches only its own tree.
     */
    @NonNull
    public final SeekBar handlerTop;

    /**
     * Filled from id icon_video_play.
     */
    @NonNull
    public final ImageView playIcon;

    /**
     * Filled from id layout. It is found among the root's descendants, so it is a different view
     * from root.
     */
    @NonNull
    public final RelativeLayout layout;

    /**
     * Filled from id layout_surface_view.
     */
    @NonNull
    public final RelativeLayout surfaceLayout;

    /**
     * Filled from id textTimeSelection.
     */
    @NonNull
    public final TextView timeSelectionTxt;

    @NonNull
    public final RelativeLayout timeFrame;

    /**
     * The app's own RangeSeekBarView from the videoCropTrim package; the view under timeLineBar
     * must be that class.
     */
    @NonNull
    public final RangeSeekBarView timeLineBar;

    @NonNull
    public final RelativeLayout timeLineFrame;

    @NonNull
    public final TimeLineView timeLineView;

    /**
     * Filled from id video_loader.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Five parameters are RelativeLayouts (root, layout, surfaceLayout, timeFrame, timeLineFrame),
     * so a misordered argument in bind still compiles but binds the wrong view.
     */
    private ViewTrimmerBinding(@NonNull RelativeLayout root, @NonNull SeekBar handlerTop,
            @NonNull ImageView playIcon, @NonNull RelativeLayout layout,
            @NonNull RelativeLayout surfaceLayout, @NonNull TextView timeSelectionTxt,
            @NonNull RelativeLayout timeFrame, @NonNull RangeSeekBarView timeLineBar,
            @NonNull RelativeLayout timeLineFrame, @NonNull TimeLineView timeLineView,
            @NonNull VideoView videoView) {
        this.root = root;
        this.handlerTop = handlerTop;
        this.playIcon = playIcon;
        this.layout = layout;
        this.surfaceLayout = surfaceLayout;
        this.timeSelectionTxt = timeSelectionTxt;
        this.timeFrame = timeFrame;
        this.timeLineBar = timeLineBar;
        this.timeLineFrame = timeLineFrame;
        this.timeLineView = timeLineView;
        this.videoView = videoView;
    }

    @NonNull
    public static ViewTrimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false means parent, if given, only provides LayoutParams; attachment happens on
        // the next lines.
        View root = inflater.inflate(R.layout.view_trimmer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTrimmerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. A tree missing both handlerTop
            // and video_loader reports only handlerTop.
            id = R.id.handlerTop;
            SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
            if (handlerTop == null) {
                break missingId;
            }

            id = R.id.icon_video_play;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout_surface_view;
            RelativeLayout surfaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (surfaceLayout == null) {
                break missingId;
            }

            id = R.id.textTimeSelection;
            TextView timeSelectionTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionTxt == null) {
                break missingId;
            }

            id = R.id.timeFrame;
            RelativeLayout timeFrame = ViewBindings.findChildViewById(rootView, id);
            if (timeFrame == null) {
                break missingId;
            }

            id = R.id.timeLineBar;
            RangeSeekBarView timeLineBar = ViewBindings.findChildViewById(rootView, id);
            if (timeLineBar == null) {
                break missingId;
            }

            id = R.id.timeLineFrame;
            RelativeLayout timeLineFrame = ViewBindings.findChildViewById(rootView, id);
            if (timeLineFrame == null) {
                break missingId;
            }

            id = R.id.timeLineView;
            TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineView == null) {
                break missingId;
            }

            id = R.id.video_loader;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast runs after all ten lookups, so a root that is not a RelativeLayout fails
            // only here, with ClassCastException.
            return new ViewTrimmerBinding((RelativeLayout) rootView, handlerTop, playIcon, layout,
                    surfaceLayout, timeSelectionTxt, timeFrame, timeLineBar, timeLineFrame,
                    timeLineView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the id held at the break. For example, when only the VideoView is absent, the
        // message carries the video_loader entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
