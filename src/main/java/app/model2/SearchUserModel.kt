/*
 * Describes one page of user search results decoded by Gson: paging counters plus a list of
 * SearchUserData entries from the data key.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SearchUserModel(
    @SerializedName("current_page") val current_page: Int = 0,
    @SerializedName("total") val totalData: Int = 0,
    @SerializedName("last_page") val lastPage: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val users: ArrayList<SearchUserData> = ArrayList()) {

    /**
     * As a nested rather than inner class, each entry needs no outer instance; absent keys leave
     * the strings null and the flags false.
     */
    data class SearchUserData(
        @SerializedName("username") val username: String? = null,
        @SerializedName("profile_pic") val profilePic: String? = null,
        @SerializedName("is_private") val is_private: Boolean = false,
        @SerializedName("is_official") val isOfficial: Boolean = false
    )
}
