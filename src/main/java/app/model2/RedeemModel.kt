/*
 * Wraps one page of redeem records decoded from JSON by Gson, with paging numbers beside the list
 * read from the data key.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class RedeemModel(
    @SerializedName("current_page") val current_page: Int = 0,
    @SerializedName("total") val totalData: Int = 0,
    @SerializedName("last_page") val last_page: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val redeems: ArrayList<RedeemEntry> = ArrayList()) {

    /**
     * Each entry's vals take values only through Gson's reflective decoding; absent keys stay
     * null, or false for isApproved, and stars and amount stay strings.
     */
    inner class RedeemEntry {
        @SerializedName("stars")
        val stars: String? = null

        @SerializedName("method")
        val method: String? = null

        @SerializedName("amount")
        val amount: String? = null

        @SerializedName("is_approved")
        val isApproved: Boolean = false

        @SerializedName("created")
        val created: String? = null
    }
}
