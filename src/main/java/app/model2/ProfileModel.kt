/*
 * Holds one user profile decoded from JSON by Gson, each property bound to its JSON key through
 * SerializedName. Counts, flags, identifiers, contact and social links, and referral fields sit
 * together in one flat record with no nested types.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and keys
 * missing from the JSON keep these values: zero for counts, false for flags, an empty string for
 * text, and "0" for userStars, which is a string rather than a number. Only bio is a var, so it
 * alone can be reassigned after decoding.
 */
data class ProfileModel(
    @SerializedName("location") val location: String? = "",
    @SerializedName("video_count") val videoCount: Int = 0,
    @SerializedName("following_count") val followingCount: Int = 0,
    @SerializedName("followers_count") val followersCount: Int = 0,
    @SerializedName("likes_count") val likesCount: Int = 0,
    @SerializedName("isFollowing") val isFollowing: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("uid") val uid: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("is_private") val is_private: Boolean = false,
    @SerializedName("is_official") val isOfficial: Boolean = false,
    @SerializedName("token") val token: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("website") val website: String? = "",
    @SerializedName("youtube") val youtube: String? = "",
    @SerializedName("facebook") val facebook: String? = "",
    @SerializedName("is_blocked") val isBlocked: Boolean = false,
    @SerializedName("created") val created: String = "",
    @SerializedName("last_active") val last_active: String = "",
    @SerializedName("app_version") val app_version: String = "",
    @SerializedName("profile_pic") val profilePic: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("bio") var bio: String? = "",
    @SerializedName("user_stars") val userStars: String = "0",
    @SerializedName("refer_code") val referCode: String = "",
    @SerializedName("refer_code_used") val referCodeUsed: String? = ""
)
