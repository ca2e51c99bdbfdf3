package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * username and stars default to empty strings but may still be null.
 */
data class DefaultModel(
    @c_2("message")
    val message: String = "",
    @c_2("username")
    val username: String? = "",
    @c_2("stars")
    val stars: String? = "",
    @c_2("starsAdded")
    val starsAdded: Boolean = false,
    @c_2("showAds")
    val showAds: Boolean = false
)
