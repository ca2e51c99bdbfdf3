package com.valleren.starherowe.helpers.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * The editing surface: the source image with the drawings, texts, emojis and images on top of it.
 * It holds the library's editor view, which fills it.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    internal val editorView = ja.burhanrashid52.photoeditor.PhotoEditorView(context)

    val source: ImageView
        get() = editorView.source

    init {
        addView(editorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
