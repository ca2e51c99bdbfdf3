/*
 * Gives typed access to the views of the add-text dialog layout. The inflate overloads create the
 * layout and always end in bind, while bind on its own wraps a root that was inflated elsewhere.
 * bind resolves each required child once and either returns a binding whose fields are all set or
 * throws; the private constructor is reached from nowhere else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valleren.starherowe.R;
import com.divyanshu.colorseekbar.ColorSeekBar;

import androidx.viewbinding.ViewBindings;

public final class AddTextDialogBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addTextColorPickerLayout;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView fontRecycler;

    /**
     * Bound to R.id.textColorSeekbar; the lookup casts to ColorSeekBar, so a view of another class
     * under that id fails with ClassCastException.
     */
    @NonNull
    public final ColorSeekBar textColorSeekBar;

    private AddTextDialogBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RelativeLayout addTextColorPickerLayout, @NonNull TextView doneText,
                                 @NonNull EditText editText, @NonNull RecyclerView fontRecycler,
                                 @NonNull ColorSeekBar textColorSeekBar) {
        this.rootView = rootView;
        this.addTextColorPickerLayout = addTextColorPickerLayout;
        this.doneText = doneText;
        this.editText = editText;
        this.fontRecycler = fontRecycler;
        this.textColorSeekBar = textColorSeekBar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so nothing is attached and the caller must place getRoot() in a view
     * hierarchy itself.
     */
    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is left to addView below, so bind always receives the inflated layout root
        // rather than the parent. parent is still handed to the inflater so it can build layout
        // params from it, and it must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddTextDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so the first absent child breaks out with exactly its own
        // id; when several are absent, the earliest lookup in this order is the one reported.
        missingId:
        {
            id = R.id.add_text_color_picker_relative_layout;
            RelativeLayout addTextColorPickerLayout = ViewBindings.findChildViewById(rootView, R.id.add_text_color_picker_relative_layout);
            if (addTextColorPickerLayout == null) {
                break missingId;
            }

            id = R.id.add_text_done_tv;
            TextView doneText = ViewBindings.findChildViewById(rootView, R.id.add_text_done_tv);
            if (doneText == null) {
                break missingId;
            }

            id = R.id.add_text_edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, R.id.add_text_edit_text);
            if (editText == null) {
                break missingId;
            }

            id = R.id.recycler_font;
            RecyclerView fontRecycler = ViewBindings.findChildViewById(rootView, R.id.recycler_font);
            if (fontRecycler == null) {
                break missingId;
            }

            id = R.id.textColorSeekbar;
            ColorSeekBar textColorSeekBar = ViewBindings.findChildViewById(rootView, R.id.textColorSeekbar);
            if (textColorSeekBar == null) {
                break missingId;
            }

            return new AddTextDialogBinding((RelativeLayout) rootView, addTextColorPickerLayout, doneText,
                    editText, fontRecycler, textColorSeekBar);
        }
        // Resolves the number to its package:type/entry resource name, so the message ends in
        // id/add_text_done_tv when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
