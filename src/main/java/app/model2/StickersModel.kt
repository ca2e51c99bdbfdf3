/*
 * Maps a JSON list of sticker image references into Sticker objects.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class StickersModel(@SerializedName("stickers") val stickers: ArrayList<Sticker> = ArrayList()) {

    /**
     * Sticker is an inner class without equals, so the list comparison in equals matches stickers
     * by identity, not by image.
     */
    inner class Sticker(@SerializedName("image") val image: String? = null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickersModel) return false

        if (stickers != other.stickers) return false

        return true
    }

    override fun hashCode(): Int {
        return stickers.hashCode()
    }

    override fun toString(): String {
        return "StickersModel(stickers=$stickers)"
    }
}
