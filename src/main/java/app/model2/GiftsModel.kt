/*
 * Wraps the gift entries under the JSON key gifts; buyStars is read from buy_stars, stays a
 * string, and is null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GiftsModel(
        @SerializedName("gifts") val gifts: ArrayList<Gift> = ArrayList()
) {
    inner class Gift {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("gift")
        var gift: String? = null
        @SerializedName("buy_stars")
        var buyStars: String? = null
    }
}
