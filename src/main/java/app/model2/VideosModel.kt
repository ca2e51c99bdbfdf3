package app.model2

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so an instance can be built with no arguments. Text fields default to
 * an empty string but may still be null, and counts are kept as text. Duet and comment permissions
 * default to true, the other flags to false.
 */
data class VideosModel(
    @c_2("id")
    var videoId: String? = "",

    @c_2("username")
    var username: String? = "",

    @c_2("video_url")
    var videoUrl: String? = "",

    @c_2("description")
    var description: String? = "",

    @c_2("video_thumb")
    var videoThumbnail: String? = "",

    @c_2("sound_name")
    var soundName: String? = "",

    @c_2("views")
    var views: String? = "",

    @c_2("video_message")
    var videoMessage: String? = "",

    @c_2("category_name")
    var categoryName: String? = "",

    @c_2("created")
    var created: String? = "",

    @c_2("address")
    var address: String? = "",

    @c_2("longitude")
    var longitude: String? = "",

    @c_2("latitude")
    var latitude: String? = "",

    @c_2("likeCount")
    var likeCount: String? = "",

    @c_2("commentCount")
    var commentCount: String? = "",

    @c_2("profileImg")
    var profileImg: String? = "",

    @c_2("distance")
    var distance: String? = "",

    @c_2("language")
    var language: String? = "",

    @c_2("isFollowing")
    var isFollowing: Boolean = false,

    @c_2("isLiked")
    var isLiked: Boolean = false,

    @c_2("isOfficial")
    var isOfficial: Boolean = false,

    @c_2("is_duet_allowed")
    var is_duet_allowed: Boolean = true,

    @c_2("is_comment_allowed")
    var isCommentAllowed: Boolean = true,

    ) : Serializable
