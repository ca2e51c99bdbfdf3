/*
 * Binds the view_cropper layout, whose RelativeLayout root holds a CropImageView, two SeekBars, a
 * LinearLayout, a FrameLayout and a TimeLineView. inflate always takes a parent and an attach
 * flag, and bind can also wrap a tree inflated elsewhere. bind finds the six children in a fixed
 * order and throws NullPointerException naming the first missing id, so every field of a returned
 * binding is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valleren.starherowe.R;
import com.valleren.starherowe.videoCropTrim.view.TimeLineView;
import com.theartofdev.edmodo.cropper.CropImageView;
import androidx.viewbinding.ViewBindings;

public final class ViewCropperBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CropImageView cropFrame;

    @NonNull
    public final SeekBar cropSeekbar;

    @NonNull
    public final SeekBar handlerTop;

    @NonNull
    public final LinearLayout seekerFrame;

    @NonNull
    public final FrameLayout timeLineFrame;

    /**
     * The app's own TimeLineView from the videoCropTrim package; ViewTrimmerBinding binds the same
     * class.
     */
    @NonNull
    public final TimeLineView timeLineView;

    /**
     * cropSeekbar and handlerTop are both platform SeekBars, so swapping their constructor
     * arguments in bind would still compile and bind the wrong views.
     */
    private ViewCropperBinding(@NonNull RelativeLayout root, @NonNull CropImageView cropFrame,
            @NonNull SeekBar cropSeekbar, @NonNull SeekBar handlerTop,
            @NonNull LinearLayout seekerFrame, @NonNull FrameLayout timeLineFrame,
            @NonNull TimeLineView timeLineView) {
        this.root = root;
        this.cropFrame = cropFrame;
        this.cropSeekbar = cropSeekbar;
        this.handlerTop = handlerTop;
        this.seekerFrame = seekerFrame;
        this.timeLineFrame = timeLineFrame;
        this.timeLineView = timeLineView;
    }

    @NonNull
    public static ViewCropperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false means parent, if given, only supplies LayoutParams; attaching happens on
        // the next lines.
        View root = inflater.inflate(R.layout.view_cropper, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCropperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cropFrame;
            // Returns null on a miss, which breaks out to the throw. A view of a different class
            // under this id throws ClassCastException at the assignment instead.
            CropImageView cropFrame = ViewBindings.findChildViewById(rootView, id);
            if (cropFrame == null) {
                break missingId;
            }

            id = R.id.cropSeekbar;
            SeekBar cropSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (cropSeekbar == null) {
                break missingId;
            }

            id = R.id.handlerTop;
            SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
            if (handlerTop == null) {
                break missingId;
            }

            id = R.id.seekerFrame;
            LinearLayout seekerFrame = ViewBindings.findChildViewById(rootView, id);
            if (seekerFrame == null) {
                break missingId;
            }

            id = R.id.timeLineFrame;
            FrameLayout timeLineFrame = ViewBindings.findChildViewById(rootView, id);
            if (timeLineFrame == null) {
                break missingId;
            }

            id = R.id.timeLineView;
            TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineView == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a root that is not an
            // android.widget.RelativeLayout fails only here.
            return new ViewCropperBinding((RelativeLayout) rootView, cropFrame, cropSeekbar,
                    handlerTop, seekerFrame, timeLineFrame, timeLineView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that was being looked up when the
        // block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
