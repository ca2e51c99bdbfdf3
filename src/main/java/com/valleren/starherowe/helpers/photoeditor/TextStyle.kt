package com.valleren.starherowe.helpers.photoeditor

import android.graphics.Typeface
import ja.burhanrashid52.photoeditor.TextStyleBuilder

/**
 * Font and colour of a text added to the editor; applied by the library's text builder.
 */
class TextStyle : TextStyleBuilder() {
    fun setTextTypeface(typeface: Typeface) = withTextFont(typeface)

    fun setTextColor(color: Int) = withTextColor(color)
}
