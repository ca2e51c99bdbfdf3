package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build this with the no-argument constructor and a key
 * missing from the JSON keeps its default. A key sent as JSON null still sets the field to null,
 * even where the Kotlin type is non-null.
 */
data class ProfileModel(
    @SerializedName("location") val location: String? = "",
    @SerializedName("video_count") val video_count: Int = 0,
    @SerializedName("following_count") val following_count: Int = 0,
    @SerializedName("followers_count") val followers_count: Int = 0,
    @SerializedName("likes_count") val likes_count: Int = 0,
    @SerializedName("isFollowing") val isFollowing: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("uid") val uid: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("first_name") val first_name: String? = "",
    @SerializedName("last_name") val last_name: String? = "",
    @SerializedName("is_private") val is_private: Boolean = false,
    @SerializedName("is_official") val is_official: Boolean = false,
    @SerializedName("token") val token: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("website") val website: String? = "",
    @SerializedName("youtube") val youtube: String? = "",
    @SerializedName("facebook") val facebook: String? = "",
    @SerializedName("is_blocked") val is_blocked: Boolean = false,
    @SerializedName("created") val created: String = "",
    @SerializedName("last_active") val last_active: String = "",
    @SerializedName("app_version") val app_version: String = "",
    @SerializedName("profile_pic") val profile_pic: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("bio") var bio: String? = "",
    @SerializedName("user_stars") val user_stars: String = "0",
    @SerializedName("refer_code") val refer_code: String = "",
    @SerializedName("refer_code_used") val refer_code_used: String? = ""
)
