/*
 * Gson-mapped response that holds a list of banners, which defaults to an empty list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class BannersModel(
    @SerializedName("banners")
    val banners: ArrayList<Banner> = ArrayList()
) {
    /**
     * Each banner field may be null, and the JSON keys use snake_case names.
     */
    inner class Banner {
        @SerializedName("image")
        val image: String? = null

        @SerializedName("redirect_url")
        val redirectUrl: String? = null

        @SerializedName("click_action")
        val clickAction: String? = null
    }
}
