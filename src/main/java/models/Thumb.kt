package models

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import com.valleren.starherowe.R

/**
 * One handle of the range seek bar: index 0 marks the start, 1 the end. value is in 0..100, pos
 * is the left edge in pixels and offset the touch x of the last move.
 */
class Thumb private constructor(val index: Int, val bitmap: Bitmap?) {
    var value = 0f
    var pos = 0f
    var offset = 0f

    val width: Float
        get() = bitmap?.width?.toFloat() ?: 0f

    companion object {
        /** Two white handles as tall as the frames and 12 dp wide. */
        fun createThumbs(resources: Resources): MutableList<Thumb> {
            val width = (12 * resources.displayMetrics.density).toInt()
            val height = resources.getDimensionPixelOffset(R.dimen.frames_image_height)
            return MutableList(2) { index ->
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                Thumb(index, bitmap)
            }
        }

        fun getThumbWidth(thumbs: List<Thumb>): Float = thumbs[0].width

        fun getThumbHeight(thumbs: List<Thumb>): Float = thumbs[0].bitmap?.height?.toFloat() ?: 0f
    }
}
