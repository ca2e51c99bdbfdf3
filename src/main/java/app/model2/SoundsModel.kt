/*
 * Maps one sound entry from JSON: name, audio and thumbnail URLs, creation value, id and category
 * name, all as nullable strings. Two entries are equal only when all six strings match, which lets
 * the category lists in SoundsCategoryModel compare by content.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * created and categoryName are private, so other code can't read them, yet they still count in
 * equals, hashCode and toString.
 */
class SoundsModel(

        @SerializedName("name") val name: String? = null, @SerializedName("sound_url") val soundUrl: String? = null, @SerializedName("thumbnail") val thumbnail: String? = null, @SerializedName("created") private val created: String? = null, @SerializedName("id") val soundId: String? = null, @SerializedName("category_name") private val categoryName: String? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundsModel) return false

        if (name != other.name) return false
        if (soundUrl != other.soundUrl) return false
        if (thumbnail != other.thumbnail) return false
        if (created != other.created) return false
        if (soundId != other.soundId) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (soundUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (soundId?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        return result
    }

    /**
     * thumbnail prints as thumbnailUrl and soundId as id, so the printed names don't all match the
     * property names.
     */
    override fun toString(): String {
        return "SoundsModel(name=" + name + ", soundUrl=" + soundUrl + ", thumbnailUrl=" + thumbnail + ", created=" + created + ", id=" + soundId + ", category_name=" + categoryName + ")"
    }

}
