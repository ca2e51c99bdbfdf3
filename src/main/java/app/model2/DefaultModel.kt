/*
 * Generic reply that carries a message, an optional username and star count, and flags for stars
 * added and for showing ads.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class DefaultModel(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("stars")
    val stars: String? = "",
    @SerializedName("starsAdded")
    val starsAdded: Boolean = false,
    @SerializedName("showAds")
    val showAds: Boolean = false
)
