/*
 * Maps a JSON page of sound categories: a page count, a message and a list of categories, each
 * holding a category name and its SoundsModel entries. Equality runs down the whole tree, because
 * the list comparison calls SoundsCategoryData.equals, which in turn compares SoundsModel values.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * categories starts as an empty list, but a JSON null replaces it with null, so readers must
 * handle both; message is private and counts only in equals, hashCode and toString.
 */
class SoundsCategoryModel(@SerializedName("totalPages") val totalPages: Int = 0, @SerializedName("message") private val message: String? = null, @SerializedName("categories") val categories: ArrayList<SoundsCategoryData>? = ArrayList()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundsCategoryModel) return false

        if (totalPages != other.totalPages) return false
        if (message != other.message) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalPages
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SoundsCategoryModel(totalPages=" + totalPages + ", message=" + message + ", categories=" + categories + ")"
    }

    /**
     * A nested class, not an inner one, so it can be built without a SoundsCategoryModel instance;
     * sounds follows the same empty-or-null rule as categories.
     */
    class SoundsCategoryData(@SerializedName("category") val category: String? = null, @SerializedName("sounds") val sounds: ArrayList<SoundsModel>? = ArrayList()) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SoundsCategoryData) return false

            if (category != other.category) return false
            if (sounds != other.sounds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = category?.hashCode() ?: 0
            result = 31 * result + (sounds?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SoundsCategoryData(category=" + category + ", sounds=" + sounds + ")"
        }

    }
}
