/*
 * Exposes the views of the camera activity layout as typed fields, so screen code can reach them
 * without its own id lookups. inflate creates the layout and passes its root to bind, and bind can
 * also wrap a root inflated elsewhere. bind performs thirty-two child lookups in a fixed order and
 * throws at the first absent one, naming it, so a returned binding has every field set. Platform
 * and carbon widgets that share simple names are both used, which is why both RelativeLayout
 * classes and the platform LinearLayout carry their full package names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.valleren.starherowe.R;
import com.valleren.starherowe.camera.widgets.RecordButton;
import com.valleren.starherowe.camera.ws.CameraView;
import com.valleren.starherowe.helpers.utils.segmentProgressBar.SegmentedProgressBar;
import com.xw.repo.BubbleSeekBar;

import androidx.viewbinding.ViewBindings;

public final class CameraActivityBinding {
    /**
     * The platform RelativeLayout inflated from the layout. The same object is also published as
     * mainLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * Child with R.id.allOptContainer. Unqualified LinearLayout, ImageView and TextView in this
     * class are carbon widget types, and bind casts to them.
     */
    @NonNull
    public final LinearLayout allOptContainer;

    /**
     * Child with R.id.backBtn, a carbon ImageView.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Child with R.id.beautyBtn.
     */
    @NonNull
    public final ImageView beautyButton;

    /**
     * Child with R.id.brightnessBtn.
     */
    @NonNull
    public final ImageView brightnessButton;

    /**
     * Child with R.id.brightnessSeekBar, typed as a BubbleSeekBar from a third-party seek bar
     * library. A view of another class there fails the cast in bind.
     */
    @NonNull
    public final BubbleSeekBar brightnessSeekBar;

    /**
     * Child with R.id.brightnessSeekBarLayout, a carbon LinearLayout.
     */
    @NonNull
    public final LinearLayout brightnessSeekBarLayout;

    /**
     * Child with R.id.cameraContainer, a carbon LinearLayout.
     */
    @NonNull
    public final LinearLayout cameraContainer;

    /**
     * Child with R.id.cameraFlipBtn.
     */
    @NonNull
    public final ImageView cameraFlipButton;

    /**
     * Child with R.id.cameraSurfaceView. The view there must be a CameraView, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final CameraView cameraSurfaceView;

    /**
     * Child with R.id.cancelSoundBtn.
     */
    @NonNull
    public final ImageView cancelSoundButton;

    /**
     * Child with R.id.closeBtn.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Child with R.id.countDownTimerTxt, a carbon TextView.
     */
    @NonNull
    public final TextView countDownTimerText;

    /**
     * Child with R.id.duetVideoPlayer. Unlike most fields this is a platform widget, the
     * VideoView.
     */
    @NonNull
    public final VideoView duetVideoPlayer;

    /**
     * Child with R.id.duration15s. The three duration fields add a Text suffix that their ids
     * lack.
     */
    @NonNull
    public final TextView duration15sText;

    /**
     * Child with R.id.duration30s.
     */
    @NonNull
    public final TextView duration30sText;

    /**
     * Child with R.id.duration60s.
     */
    @NonNull
    public final TextView duration60sText;

    /**
     * Child with R.id.exposureBtn.
     */
    @NonNull
    public final ImageView exposureButton;

    /**
     * Child with R.id.exposureSeekBar, the second BubbleSeekBar in this binding.
     */
    @NonNull
    public final BubbleSeekBar exposureSeekBar;

    /**
     * Child with R.id.exposureSeekBarLayout.
     */
    @NonNull
    public final LinearLayout exposureSeekBarLayout;

    /**
     * Child with R.id.filterNameTxt.
     */
    @NonNull
    public final TextView filterNameText;

    /**
     * Child with R.id.flashBtn.
     */
    @NonNull
    public final ImageView flashButton;

    /**
     * Child with R.id.galleryBtn, looked up as a carbon TextView rather than an ImageView.
     */
    @NonNull
    public final TextView galleryButton;

    /**
     * Child with R.id.mainFunctionsLayout. It is written as carbon.widget.RelativeLayout because
     * the root uses the platform class of the same simple name.
     */
    @NonNull
    public final carbon.widget.RelativeLayout mainFunctionsLayout;

    /**
     * Child with R.id.recordBtn, typed as the RecordButton from the camera widgets package.
     */
    @NonNull
    public final RecordButton recordButton;

    /**
     * Not looked up: bind casts the root itself into this field, so it is the very object
     * getRoot() returns.
     */
    @NonNull
    public final android.widget.RelativeLayout mainLayout;

    /**
     * Child with R.id.segmentedProgressbar; the id spells the last part in lower case, unlike the
     * field.
     */
    @NonNull
    public final SegmentedProgressBar segmentedProgressBar;

    /**
     * Child with R.id.soundLayout.
     */
    @NonNull
    public final LinearLayout soundLayout;

    /**
     * Child with R.id.soundName, stored under a name with a Text suffix.
     */
    @NonNull
    public final TextView soundNameText;

    /**
     * Child with R.id.stopWatchBtn.
     */
    @NonNull
    public final ImageView stopWatchButton;

    /**
     * Child with R.id.tickBtn.
     */
    @NonNull
    public final ImageView tickButton;

    /**
     * Child with R.id.uploadBtn. This one is the platform LinearLayout, not the carbon one used by
     * the other LinearLayout fields, so bind casts to a different class here.
     */
    @NonNull
    public final android.widget.LinearLayout uploadButton;

    /**
     * Child with R.id.uploadImg.
     */
    @NonNull
    public final ImageView uploadImage;

    /**
     * Child with R.id.videoDurationLayout, the last lookup that bind performs.
     */
    @NonNull
    public final LinearLayout videoDurationLayout;

    /**
     * Private, so every instance comes from bind after all lookups have succeeded; rootView and
     * mainLayout arrive as the same object.
     */
    private CameraActivityBinding(@NonNull android.widget.RelativeLayout rootView,
                                  @NonNull LinearLayout allOptContainer, @NonNull ImageView backButton,
                                  @NonNull ImageView beautyButton, @NonNull ImageView brightnessButton,
                                  @NonNull BubbleSeekBar brightnessSeekBar,
                                  @NonNull LinearLayout brightnessSeekBarLayout,
                                  @NonNull LinearLayout cameraContainer,
                                  @NonNull ImageView cameraFlipButton, @NonNull CameraView cameraSurfaceView,
                                  @NonNull ImageView cancelSoundButton, @NonNull ImageView closeButton,
                                  @NonNull TextView countDownTimerText, @NonNull VideoView duetVideoPlayer,
                                  @NonNull TextView duration15sText, @NonNull TextView duration30sText,
                                  @NonNull TextView duration60sText, @NonNull ImageView exposureButton,
                                  @NonNull BubbleSeekBar exposureSeekBar,
                                  @NonNull LinearLayout exposureSeekBarLayout, @NonNull TextView filterNameText,
                                  @NonNull ImageView flashButton, @NonNull TextView galleryButton,
                                  @NonNull carbon.widget.RelativeLayout mainFunctionsLayout, @NonNull RecordButton recordButton,
                                  @NonNull android.widget.RelativeLayout mainLayout,
                                  @NonNull SegmentedProgressBar segmentedProgressBar,
                                  @NonNull LinearLayout soundLayout, @NonNull TextView soundNameText,
                                  @NonNull ImageView stopWatchButton, @NonNull ImageView tickButton,
                                  @NonNull android.widget.LinearLayout uploadButton, @NonNull ImageView uploadImage,
                                  @NonNull LinearLayout videoDurationLayout) {
        this.rootView = rootView;
        this.allOptContainer = allOptContainer;
        this.backButton = backButton;
        this.beautyButton = beautyButton;
        this.brightnessButton = brightnessButton;
        this.brightnessSeekBar = brightnessSeekBar;
        this.brightnessSeekBarLayout = brightnessSeekBarLayout;
        this.cameraContainer = cameraContainer;
        this.cameraFlipButton = cameraFlipButton;
        this.cameraSurfaceView = cameraSurfaceView;
        this.cancelSoundButton = cancelSoundButton;
        this.closeButton = closeButton;
        this.countDownTimerText = countDownTimerText;
        this.duetVideoPlayer = duetVideoPlayer;
        this.duration15sText = duration15sText;
        this.duration30sText = duration30sText;
        this.duration60sText = duration60sText;
        this.exposureButton = exposureButton;
        this.exposureSeekBar = exposureSeekBar;
        this.exposureSeekBarLayout = exposureSeekBarLayout;
        this.filterNameText = filterNameText;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.mainFunctionsLayout = mainFunctionsLayout;
        this.recordButton = recordButton;
        this.mainLayout = mainLayout;
        this.segmentedProgressBar = segmentedProgressBar;
        this.soundLayout = soundLayout;
        this.soundNameText = soundNameText;
        this.stopWatchButton = stopWatchButton;
        this.tickButton = tickButton;
        this.uploadButton = uploadButton;
        this.uploadImage = uploadImage;
        this.videoDurationLayout = videoDurationLayout;
    }

    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching happens through addView, so
        // bind still receives the layout root, and parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraActivityBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the code after the labelled block knows which id failed.
        int id;
        missingId:
        {
            // Lookups follow this fixed order, which decides the reported id when several views
            // are absent. For example, if both backBtn and tickBtn are missing, only backBtn is
            // named.
            id = R.id.allOptContainer;
            LinearLayout allOptContainer = ViewBindings.findChildViewById(rootView, R.id.allOptContainer);
            if (allOptContainer == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backBtn);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.beautyBtn;
            ImageView beautyButton = ViewBindings.findChildViewById(rootView, R.id.beautyBtn);
            if (beautyButton == null) {
                break missingId;
            }

            id = R.id.brightnessBtn;
            ImageView brightnessButton = ViewBindings.findChildViewById(rootView, R.id.brightnessBtn);
            if (brightnessButton == null) {
                break missingId;
            }

            id = R.id.brightnessSeekBar;
            BubbleSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, R.id.brightnessSeekBar);
            if (brightnessSeekBar == null) {
                break missingId;
            }

            id = R.id.brightnessSeekBarLayout;
            LinearLayout brightnessSeekBarLayout = ViewBindings.findChildViewById(rootView, R.id.brightnessSeekBarLayout);
            if (brightnessSeekBarLayout == null) {
                break missingId;
            }

            id = R.id.cameraContainer;
            LinearLayout cameraContainer = ViewBindings.findChildViewById(rootView, R.id.cameraContainer);
            if (cameraContainer == null) {
                break missingId;
            }

            id = R.id.cameraFlipBtn;
            ImageView cameraFlipButton = ViewBindings.findChildViewById(rootView, R.id.cameraFlipBtn);
            if (cameraFlipButton == null) {
                break missingId;
            }

            id = R.id.cameraSurfaceView;
            CameraView cameraSurfaceView = ViewBindings.findChildViewById(rootView, R.id.cameraSurfaceView);
            if (cameraSurfaceView == null) {
                break missingId;
            }

            id = R.id.cancelSoundBtn;
            ImageView cancelSoundButton = ViewBindings.findChildViewById(rootView, R.id.cancelSoundBtn);
            if (cancelSoundButton == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.countDownTimerTxt;
            TextView countDownTimerText = ViewBindings.findChildViewById(rootView, R.id.countDownTimerTxt);
            if (countDownTimerText == null) {
                break missingId;
            }

            id = R.id.duetVideoPlayer;
            VideoView duetVideoPlayer = ViewBindings.findChildViewById(rootView, R.id.duetVideoPlayer);
            if (duetVideoPlayer == null) {
                break missingId;
            }

            id = R.id.duration15s;
            TextView duration15sText = ViewBindings.findChildViewById(rootView, R.id.duration15s);
            if (duration15sText == null) {
                break missingId;
            }

            id = R.id.duration30s;
            TextView duration30sText = ViewBindings.findChildViewById(rootView, R.id.duration30s);
            if (duration30sText == null) {
                break missingId;
            }

            id = R.id.duration60s;
            TextView duration60sText = ViewBindings.findChildViewById(rootView, R.id.duration60s);
            if (duration60sText == null) {
                break missingId;
            }

            id = R.id.exposureBtn;
            ImageView exposureButton = ViewBindings.findChildViewById(rootView, R.id.exposureBtn);
            if (exposureButton == null) {
                break missingId;
            }

            id = R.id.exposureSeekBar;
            BubbleSeekBar exposureSeekBar = ViewBindings.findChildViewById(rootView, R.id.exposureSeekBar);
            if (exposureSeekBar == null) {
                break missingId;
            }

            id = R.id.exposureSeekBarLayout;
            LinearLayout exposureSeekBarLayout = ViewBindings.findChildViewById(rootView, R.id.exposureSeekBarLayout);
            if (exposureSeekBarLayout == null) {
                break missingId;
            }

            id = R.id.filterNameTxt;
            TextView filterNameText = ViewBindings.findChildViewById(rootView, R.id.filterNameTxt);
            if (filterNameText == null) {
                break missingId;
            }

            id = R.id.flashBtn;
            ImageView flashButton = ViewBindings.findChildViewById(rootView, R.id.flashBtn);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.galleryBtn;
            TextView galleryButton = ViewBindings.findChildViewById(rootView, R.id.galleryBtn);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.mainFunctionsLayout;
            carbon.widget.RelativeLayout mainFunctionsLayout = ViewBindings.findChildViewById(rootView, R.id.mainFunctionsLayout);
            if (mainFunctionsLayout == null) {
                break missingId;
            }

            id = R.id.recordBtn;
            RecordButton recordButton = ViewBindings.findChildViewById(rootView, R.id.recordBtn);
            if (recordButton == null) {
                break missingId;
            }

            // The root doubles as mainLayout: it is cast, not looked up, so id keeps
            // R.id.recordBtn. A root of another class throws ClassCastException here instead of
            // the named NullPointerException.
            android.widget.RelativeLayout mainLayout = (android.widget.RelativeLayout) rootView;

            id = R.id.segmentedProgressbar;
            SegmentedProgressBar segmentedProgressBar = ViewBindings.findChildViewById(rootView, R.id.segmentedProgressbar);
            if (segmentedProgressBar == null) {
                break missingId;
            }

            id = R.id.soundLayout;
            LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, R.id.soundLayout);
            if (soundLayout == null) {
                break missingId;
            }

            id = R.id.soundName;
            TextView soundNameText = ViewBindings.findChildViewById(rootView, R.id.soundName);
            if (soundNameText == null) {
                break missingId;
            }

            id = R.id.stopWatchBtn;
            ImageView stopWatchButton = ViewBindings.findChildViewById(rootView, R.id.stopWatchBtn);
            if (stopWatchButton == null) {
                break missingId;
            }

            id = R.id.tickBtn;
            ImageView tickButton = ViewBindings.findChildViewById(rootView, R.id.tickBtn);
            if (tickButton == null) {
                break missingId;
            }

            id = R.id.uploadBtn;
            android.widget.LinearLayout uploadButton = ViewBindings.findChildViewById(rootView, R.id.uploadBtn);
            if (uploadButton == null) {
                break missingId;
            }

            id = R.id.uploadImg;
            ImageView uploadImage = ViewBindings.findChildViewById(rootView, R.id.uploadImg);
            if (uploadImage == null) {
                break missingId;
            }

            id = R.id.videoDurationLayout;
            LinearLayout videoDurationLayout = ViewBindings.findChildViewById(rootView, R.id.videoDurationLayout);
            if (videoDurationLayout == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, which yields the same object
            // already held in mainLayout.
            return new CameraActivityBinding((android.widget.RelativeLayout) rootView, allOptContainer,
                    backButton, beautyButton, brightnessButton, brightnessSeekBar, brightnessSeekBarLayout,
                    cameraContainer, cameraFlipButton, cameraSurfaceView, cancelSoundButton, closeButton,
                    countDownTimerText, duetVideoPlayer, duration15sText, duration30sText, duration60sText,
                    exposureButton, exposureSeekBar, exposureSeekBarLayout, filterNameText, flashButton,
                    galleryButton, mainFunctionsLayout, recordButton, mainLayout, segmentedProgressBar,
                    soundLayout, soundNameText, stopWatchButton, tickButton, uploadButton, uploadImage,
                    videoDurationLayout);
        }
        // Reached only through a break. The name comes back in package:id/entry form, for example
        // one ending in id/videoDurationLayout when that is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
