/*
 * Holds one page of a followings list parsed by Gson: page counters, a total count, a message and
 * the user rows under the JSON key data. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FollowingListModel(
        @SerializedName("current_page") val current_page: Int = 0,
        @SerializedName("total") val totalData: Int = 0,
        @SerializedName("last_page") val lastPage: Int = 0,
        @SerializedName("message") val message: String="",
        @SerializedName("data") val users: ArrayList<FollowingsData> = ArrayList()
) {
    /**
     * Each user row has nullable strings that default to empty, so a JSON null can still reach
     * them; followed_by_user maps to followedByUsername.
     */
    data class FollowingsData constructor(
            @SerializedName("profilePic") val profilePic: String? = "",
            @SerializedName("username") val username: String? = "",
            @SerializedName("followed_by_user") val followedByUsername: String? = "",
            @SerializedName("created") val created: String? = "",
            @SerializedName("id") val id: String? = "",
            @SerializedName("isPrivate") val isPrivate: Boolean = false,
            @SerializedName("isFollowing") val isFollowing: Boolean = false,
            @SerializedName("isOfficial") val isOfficial: Boolean = false,
            @SerializedName("uid") val uid: String? = "",
            @SerializedName("followed_by_uid") val followedByUid: String? = ""
    )
}
