/*
 * Builds a toast's view in code and shows it at once: a rounded coloured box holding a bold title
 * over a plain message. Toast has only two durations, so the requested milliseconds are reduced to
 * one of them.
 */
package app.toast

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * A toast with a title and a message on a background whose colour tells the type: SUCCESS green,
 * FAILED red, WARNING orange, anything else (INFO) blue.
 */
object ColorToast {

    fun show(
        activity: Activity,
        title: String,
        message: String,
        type: String,
        gravity: Int,
        durationMillis: Long,
        font: Typeface?
    ) {
        val density = activity.resources.displayMetrics.density
        // Padding and corner radius are given in dp, so at density 2 the padding is 24 px.
        val padding = (12 * density).toInt()
        val background = GradientDrawable()
        background.cornerRadius = 8 * density
        // The type is upper-cased first, so success in lower case matches too, and ERROR gets the
        // same red as FAILED.
        background.setColor(
            when (type.uppercase()) {
                "SUCCESS" -> Color.rgb(67, 160, 71)
                "FAILED", "ERROR" -> Color.rgb(229, 57, 53)
                "WARNING" -> Color.rgb(251, 140, 0)
                else -> Color.rgb(30, 136, 229)
            }
        )
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        layout.background = background
        val titleView = TextView(activity)
        titleView.text = title
        titleView.setTextColor(Color.WHITE)
        titleView.setTypeface(font, Typeface.BOLD)
        val messageView = TextView(activity)
        messageView.text = message
        messageView.setTextColor(Color.WHITE)
        messageView.typeface = font
        layout.addView(titleView)
        layout.addView(messageView)

        val toast = Toast(activity.applicationContext)
        @Suppress("DEPRECATION")
        toast.view = layout
        // Anything over 2000 ms gives LONG; exactly 2000 gives SHORT.
        toast.duration = if (durationMillis > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        // The view sits 64 dp in from the edge that gravity names.
        toast.setGravity(gravity, 0, (64 * density).toInt())
        toast.show()
    }
}
