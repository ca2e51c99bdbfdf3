package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * contest_type defaults to "Free" and entry_stars to the text "0", both kept as strings.
 * is_participant is the only mutable field, so it can change after construction. Without a winners
 * key, the list is empty.
 */
data class ContestModel(
    @c_2("id")
    val id: Int? = null,
    @c_2("rules")
    val rules: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("hashtag")
    val hashtag: String? = null,
    @c_2("prize")
    val prize: String? = null,
    @c_2("contest_type")
    val contestType: String = "Free",
    @c_2("entry_stars")
    val entryStars: String = "0",
    @c_2("minimum_participants")
    val minimumParticipants: String? = null,
    @c_2("banner")
    val banner: String? = null,
    @c_2("is_active")
    val isActive: Boolean = false,
    @c_2("start_date")
    val startDate: String? = null,
    @c_2("end_date")
    val endDate: String? = null,
    @c_2("results_date")
    val resultsDate: String? = null,
    @c_2("created")
    val created: String? = null,
    @c_2("is_participant")
    var isParticipant: Boolean = false,
    @c_2("message")
    val message: String? = null,
    @c_2("winners")
    val winners: ArrayList<ContestParticipants> = ArrayList()
) {
    /**
     * rank and stars_won are held as strings, so sorting by rank orders text: "10" comes before
     * "2".
     */
    data class ContestParticipants(
        @c_2("username")
        val username: String? = null,
        @c_2("contestID")
        val contestID: String? = null,
        @c_2("rank")
        val rank: String? = null,
        @c_2("stars_won")
        val stars_won: String? = null,
        @c_2("is_winner")
        val isWinner: Boolean = false,
        @c_2("created")
        val created: String? = null,
        @c_2("profile_pic")
        val profilePic: String? = null,
        @c_2("is_official")
        val isOfficial: Boolean = false
    )
}
