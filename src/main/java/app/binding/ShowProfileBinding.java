/*
 * Inflates the activity_show_profile layout and wraps its top-level FrameLayout. Nothing is looked
 * up by id, so root and container are one and the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valleren.starherowe.R;

import java.util.Objects;

public final class ShowProfileBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    private ShowProfileBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShowProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_profile, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here. Inflating
            // with attach false first lets parent supply LayoutParams, and this line does the
            // attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowProfileBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout frameLayout = (FrameLayout) rootView;
        return new ShowProfileBinding(frameLayout, frameLayout);
    }
}
