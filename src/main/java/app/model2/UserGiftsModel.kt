/*
 * Maps one page of a user's gifts from JSON: paging numbers, a message and the list of Gift
 * entries read from the key data.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Only lastPage and gifts are public; currentPage, total and message count only in equals,
 * hashCode and toString.
 */
class UserGiftsModel(

        @SerializedName("current_page") private val currentPage: Int = 0, @SerializedName("total") private val total: Int = 0, @SerializedName("last_page") val lastPage: Int = 0, @SerializedName("message") private val message: String = "", @SerializedName("data") val gifts: ArrayList<Gift> = ArrayList()

) {

    /**
     * Gift is an inner class with no equals, so two UserGiftsModel values with identical gift data
     * compare unequal unless they share the same Gift objects; stars arrives as a String.
     */
    inner class Gift(

            @SerializedName("id") val gift_id: String? = null, @SerializedName("stars") val stars: String? = null, @SerializedName("gift") val gift: String? = null, @SerializedName("received_from_username") val receivedFromUsername: String? = null, @SerializedName("is_redeemed") val redeemed: Boolean = false

    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserGiftsModel) return false

        if (currentPage != other.currentPage) return false
        if (total != other.total) return false
        if (lastPage != other.lastPage) return false
        if (message != other.message) return false
        if (gifts != other.gifts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentPage
        result = 31 * result + total
        result = 31 * result + lastPage
        result = 31 * result + message.hashCode()
        result = 31 * result + gifts.hashCode()
        return result
    }

    /**
     * total prints as totalData and lastPage as totalPages.
     */
    override fun toString(): String {
        return "UserGiftsModel(current_page=" + currentPage + ", totalData=" + total + ", totalPages=" + lastPage + ", message=" + message + ", gifts=" + gifts + ")"
    }

}
