package app.filter

import android.graphics.ColorMatrix

/**
 * A filter's colour look: a saturation, then a gain per channel. The preview draws with colorMatrix and
 * the save burns the same numbers into the video through ffmpeg's colorchannelmixer.
 */
class MagicFilter(saturation: Float, red: Float, green: Float, blue: Float) {
    /** rr:rg:rb:ra, gr:gg:gb:ga, br:bg:bb:ba (Rec. 709 luma weights for the saturation). */
    private val mixer = FloatArray(12).also { m ->
        val gains = floatArrayOf(red, green, blue)
        val luma = floatArrayOf(0.213f, 0.715f, 0.072f)
        for (i in 0..2) for (j in 0..2) {
            m[i * 4 + j] = gains[i] * ((1 - saturation) * luma[j] + if (i == j) saturation else 0f)
        }
    }

    val ffmpeg: String get() = "colorchannelmixer=" + mixer.joinToString(":")

    val colorMatrix: ColorMatrix get() = ColorMatrix(FloatArray(20).also { c ->
        for (i in 0..2) System.arraycopy(mixer, i * 4, c, i * 5, 4)
        c[18] = 1f
    })
}
