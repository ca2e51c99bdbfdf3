package com.valleren.starherowe.helpers.photoeditor

import android.view.View

/**
 * Events of the views added to the editor. A tap on an added text reports its view, text, colour
 * and font.
 */
interface PhotoEditorListener {
    fun onEditTextChangeListener(rootView: View?, text: String?, colorCode: Int, textFont: Int)

    fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int)

    fun onStartViewChangeListener(viewType: ViewType?)

    fun onStopViewChangeListener(viewType: ViewType?)
}
