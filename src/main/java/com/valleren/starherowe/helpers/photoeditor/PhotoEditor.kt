/*
 * Forwards each editing call to one library editor, which the nested Builder creates around the
 * library view inside a PhotoEditorView, so that view must exist before the editor is built. Its
 * own listener types are adapted to the library's: editor events go to a PhotoEditorListener and
 * save results go to an OnSaveListener. Null texts and emojis become empty strings before they
 * reach the library.
 */
package com.valleren.starherowe.helpers.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener

/**
 * Draws, writes and places emojis and images over a [PhotoEditorView], with undo and redo, and
 * saves the result as an image file. The library's editor does the work.
 */
class PhotoEditor private constructor(private val editor: ja.burhanrashid52.photoeditor.PhotoEditor) {

    class Builder(context: Context, photoEditorView: PhotoEditorView) {
        /**
         * Binds the library builder to the library view held inside the given PhotoEditorView, not
         * to the wrapper layout itself.
         */
        private val builder = ja.burhanrashid52.photoeditor.PhotoEditor.Builder(context, photoEditorView.editorView)

        fun setPinchTextScalable(pinchTextScalable: Boolean) = apply { builder.setPinchTextScalable(pinchTextScalable) }

        fun build() = PhotoEditor(builder.build())
    }

    interface OnSaveListener {
        fun onSuccess(imagePath: String)

        fun onFailure(exception: Exception)
    }

    fun addImage(bitmap: Bitmap) = editor.addImage(bitmap)

    /**
     * The colour is set on the given style object before adding, so that style keeps this colour
     * for any later text it is used for.
     */
    fun addText(text: String?, style: TextStyle, colorCode: Int) {
        style.setTextColor(colorCode)
        editor.addText(text ?: "", style)
    }

    /**
     * Takes the view reported by onEditTextChangeListener; a null text is replaced by an empty
     * string.
     */
    fun editText(view: View, text: String?, style: TextStyle) = editor.editText(view, text ?: "", style)

    /** Places an emoji. */
    fun setText(emoji: String?) = editor.addEmoji(emoji ?: "")

    fun setBrushDrawingMode(brushDrawingMode: Boolean) = editor.setBrushDrawingMode(brushDrawingMode)

    fun setBrushSize(size: Float) {
        editor.brushSize = size
    }

    fun setBrushColor(color: Int) {
        editor.brushColor = color
    }

    fun setBrushEraserSize(size: Float) = editor.setBrushEraserSize(size)

    fun brushEraser() = editor.brushEraser()

    fun undo() = editor.undo()

    fun redo() = editor.redo()

    /**
     * The library reports no font for a tapped text, so textFont is 0.
     */
    fun setOnPhotoEditorListener(listener: PhotoEditorListener) {
        // The adapter forwards add, remove and start and stop change events unchanged, with the
        // same view type and count.
        editor.setOnPhotoEditorListener(object : OnPhotoEditorListener {
            override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) =
                listener.onEditTextChangeListener(rootView, text, colorCode, 0)

            override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) =
                listener.onAddViewListener(viewType, numberOfAddedViews)

            override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) =
                listener.onRemoveViewListener(viewType, numberOfAddedViews)

            override fun onStartViewChangeListener(viewType: ViewType) = listener.onStartViewChangeListener(viewType)

            override fun onStopViewChangeListener(viewType: ViewType) = listener.onStopViewChangeListener(viewType)

            // Touches on the source image are not passed on, as PhotoEditorListener has no
            // callback for them.
            override fun onTouchSourceImage(event: MotionEvent) {}
        })
    }

    fun saveAsFile(imagePath: String, saveSettings: SaveSettings, onSaveListener: OnSaveListener) {
        // Unwraps the settings to the library's own and relays both results to the given listener
        // unchanged.
        editor.saveAsFile(imagePath, saveSettings.settings, object : ja.burhanrashid52.photoeditor.PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) = onSaveListener.onSuccess(imagePath)

            override fun onFailure(exception: Exception) = onSaveListener.onFailure(exception)
        })
    }
}
