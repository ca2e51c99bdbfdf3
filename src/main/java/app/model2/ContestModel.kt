/*
 * Carries one contest's details as read from JSON, from rules and prize to schedule dates, entry
 * cost and the list of winners. Dates, entry stars and minimum participants are kept as strings
 * here, not as numbers or date types.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default. A contest built with no arguments is therefore of type "Free",
 * costs "0" entry stars, is inactive and has no winners. isParticipant is the only var, so it can
 * change after parsing.
 */
data class ContestModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("rules")
    val rules: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("hashtag")
    val hashtag: String? = null,
    @SerializedName("prize")
    val prize: String? = null,
    @SerializedName("contest_type")
    val contestType: String = "Free",
    @SerializedName("entry_stars")
    val entryStars: String = "0",
    @SerializedName("minimum_participants")
    val minimumParticipants: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("is_active")
    val isActive: Boolean = false,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("results_date")
    val resultsDate: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("is_participant")
    var isParticipant: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("winners")
    val winners: ArrayList<ContestParticipants> = ArrayList()
) {
    /**
     * One participant's result, where rank and stars won are strings and isWinner defaults to
     * false.
     */
    data class ContestParticipants(
        @SerializedName("username")
        val username: String? = null,
        @SerializedName("contestID")
        val contestID: String? = null,
        @SerializedName("rank")
        val rank: String? = null,
        @SerializedName("stars_won")
        val stars_won: String? = null,
        @SerializedName("is_winner")
        val isWinner: Boolean = false,
        @SerializedName("created")
        val created: String? = null,
        @SerializedName("profile_pic")
        val profilePic: String? = null,
        @SerializedName("is_official")
        val isOfficial: Boolean = false
    )
}
