/*
 * Sizes a window to a fixed dp width, shrinking it when the app window is too narrow for that
 * width plus its margins. fixWidth measures the window in pixels, converts that to dp with toDp,
 * picks a width, and converts back with toPx.
 */
package app.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

object WindowUtils {

    @JvmStatic
    fun fixWidth(window: Window, width: Int, margin: Int) {
        val windowWidth: Float = getAppWindowWidth(window).toFloat()
        val windowWidthDp: Float = windowWidth.toDp(window.context)
        DebugLog.log("fixWidth", "layout original width: $width dp")
        DebugLog.log("fixWidth", "layout total horizontal margin: $margin dp")
        DebugLog.log("fixWidth", "app window width: $windowWidthDp dp")
        // Example at 160 dpi: a 400 dp window with width 380 and margin 32 needs 412, so the
        // window gets 400 - 32 = 368 dp. The height always wraps content.
        if (windowWidthDp < width + margin) {
            window.setLayout(
                (windowWidthDp - margin).toPx(window.context),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } else {
            window.setLayout(
                width.toFloat().toPx(window.context),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    @JvmStatic
    fun getAppWindowWidth(window: Window): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = window.windowManager.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
    } else {
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

    @JvmStatic
    fun Float.toDp(context: Context): Float {
        val metrics = context.resources.displayMetrics
        val dpi = metrics.densityDpi.toFloat()
        // DENSITY_DEFAULT is 160, so at 480 dpi the factor is 3 and 900 px becomes 300 dp.
        return this / (dpi / DisplayMetrics.DENSITY_DEFAULT)
    }

    @JvmStatic
    fun Float.toPx(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val dpi = metrics.densityDpi.toFloat()
        // toInt truncates rather than rounds, so fractional pixels are dropped.
        return (this * (dpi / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    }
}
