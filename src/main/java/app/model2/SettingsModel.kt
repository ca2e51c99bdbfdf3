/*
 * Holds one settings record that Gson fills from JSON, using the key in each @SerializedName: ad
 * network switches and unit identifiers, ad frequency counters, display links, and star reward and
 * withdrawal values. Besides the mapping, the class adds only value equality, a matching hash and
 * a text dump, and each of these walks every property in the same order. All three read the
 * lateinit properties, so they can only run on an instance whose JSON supplied those keys with
 * non-null values.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * With no declared constructor, Gson creates the object through the implicit no-argument one, so
 * the initializers below run first and only keys present in the JSON overwrite them; an absent key
 * leaves null, false or 0 in place.
 */
class SettingsModel {

    @SerializedName("id")
    private var settingsId = 0
    @SerializedName("admob_app_id")
    var admobAppId: String? = null
    @SerializedName("banner_id")
    var bannerId: String? = null
    @SerializedName("interstitial_id")
    var interstitialId: String? = null
    @SerializedName("native_id")
    var nativeId: String? = null
    @SerializedName("fb_banner_id")
    var fbBannerId: String? = null
    @SerializedName("fb_native_id")
    var fbNativeId: String? = null
    @SerializedName("fb_interstitial_id")
    var fbInterstitialId: String? = null
    @SerializedName("show_ads")
    var showAds: Boolean = false
    @SerializedName("show_admob")
    var showAdmob: Boolean = false
    @SerializedName("show_facebook")
    var showFacebook: Boolean = false
    @SerializedName("show_unity")
    var showUnity: Boolean = false
    @SerializedName("unity_game_id")
    lateinit var unityGameId: String
    @SerializedName("unity_interstitial_id")
    lateinit var unityInterstitialId: String
    @SerializedName("unity_rewarded_id")
    lateinit var unityRewardedId: String
    @SerializedName("show_ads_after_videos")
    var showAdsAfterVideos: Int = 0
    @SerializedName("show_ads_after_sounds")
    var showAdsAfterSounds: Int = 0
    @SerializedName("show_advertisement_for_seconds")
    var showAdvertisementForSeconds: Int = 0
    @SerializedName("show_ads_after_notifications")
    var showAdsAfterNotifications: Int = 0
    @SerializedName("show_advertisement_start")
    var showAdvertisementStart: Boolean = false
    @SerializedName("advertisement_image")
    var advertisementImage: String? = null
    @SerializedName("advertisement_redirect_url")
    var advertisementRedirectUrl: String? = null
    @SerializedName("privacy_policy")
    var privacyPolicy: String? = null
    @SerializedName("terms_conditions")
    var termsConditions: String? = null
    @SerializedName("instagram")
    var instagram: String? = null
    @SerializedName("watermark")
    var watermark: String? = null
    @SerializedName("refer_stars")
    lateinit var referStars: String
    @SerializedName("post_video_stars")
    lateinit var postVideoStars: String
    @SerializedName("watch_video_stars")
    lateinit var watchVideoStars: String
    @SerializedName("add_comment_stars")
    lateinit var addCommentStars: String
    @SerializedName("follow_user_stars")
    lateinit var followUserStars: String
    @SerializedName("daily_video_post_limit")
    lateinit var dailyVideoPostLimit: String
    @SerializedName("withdrawal_limit")
    lateinit var withdrawalLimit: String
    @SerializedName("rs_1_to_stars")
    lateinit var rs1ToStars: String
    @SerializedName("withdrawal_methods")
    var withdrawalMethods: String? = null
    @SerializedName("how_to_earn_stars")
    var howToEarnStars: String? = null
    @SerializedName("enable_earning_system")
    var enableEarningSystem: Boolean = false
    @SerializedName("play_games_enabled")
    var playGamesEnabled: Boolean = false
    @SerializedName("show_qureka")
    var showQureka: Boolean = false
    @SerializedName("game_points_seconds")
    lateinit var gamePointsSeconds: String

    /**
     * Checks the same properties as hashCode, in the same order, and returns false at the first
     * mismatch; String and Boolean values compare by content, so two records parsed from identical
     * JSON are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsModel) return false

        if (settingsId != other.settingsId) return false
        if (admobAppId != other.admobAppId) return false
        if (bannerId != other.bannerId) return false
        if (interstitialId != other.interstitialId) return false
        if (nativeId != other.nativeId) return false
        if (fbBannerId != other.fbBannerId) return false
        if (fbNativeId != other.fbNativeId) return false
        if (fbInterstitialId != other.fbInterstitialId) return false
        if (showAds != other.showAds) return false
        if (showAdmob != other.showAdmob) return false
        if (showFacebook != other.showFacebook) return false
        if (showUnity != other.showUnity) return false
        if (unityGameId != other.unityGameId) return false
        if (unityInterstitialId != other.unityInterstitialId) return false
        if (unityRewardedId != other.unityRewardedId) return false
        if (showAdsAfterVideos != other.showAdsAfterVideos) return false
        if (showAdsAfterSounds != other.showAdsAfterSounds) return false
        if (showAdvertisementForSeconds != other.showAdvertisementForSeconds) return false
        if (showAdsAfterNotifications != other.showAdsAfterNotifications) return false
        if (showAdvertisementStart != other.showAdvertisementStart) return false
        if (advertisementImage != other.advertisementImage) return false
        if (advertisementRedirectUrl != other.advertisementRedirectUrl) return false
        if (privacyPolicy != other.privacyPolicy) return false
        if (termsConditions != other.termsConditions) return false
        if (instagram != other.instagram) return false
        if (watermark != other.watermark) return false
        if (referStars != other.referStars) return false
        if (postVideoStars != other.postVideoStars) return false
        if (watchVideoStars != other.watchVideoStars) return false
        if (addCommentStars != other.addCommentStars) return false
        if (followUserStars != other.followUserStars) return false
        if (dailyVideoPostLimit != other.dailyVideoPostLimit) return false
        if (withdrawalLimit != other.withdrawalLimit) return false
        if (rs1ToStars != other.rs1ToStars) return false
        if (withdrawalMethods != other.withdrawalMethods) return false
        if (howToEarnStars != other.howToEarnStars) return false
        if (enableEarningSystem != other.enableEarningSystem) return false
        if (playGamesEnabled != other.playGamesEnabled) return false
        if (showQureka != other.showQureka) return false
        if (gamePointsSeconds != other.gamePointsSeconds) return false

        return true
    }

    /**
     * Folds each property into result by multiplying by 31 and adding that property's
     * contribution, with 0 for a null string and 1 or 0 for a Boolean; Int overflow wraps
     * silently. Example: settingsId 2 and a null admobAppId give 31 * 2 + 0 = 62, then a bannerId
     * whose hash is 5 gives 31 * 62 + 5 = 1927. Every property is var, so changing one after the
     * record is stored in a HashSet or used as a HashMap key changes its hash, and lookups no
     * longer find it.
     */
    override fun hashCode(): Int {
        var result = settingsId
        result = 31 * result + (admobAppId?.hashCode() ?: 0)
        result = 31 * result + (bannerId?.hashCode() ?: 0)
        result = 31 * result + (interstitialId?.hashCode() ?: 0)
        result = 31 * result + (nativeId?.hashCode() ?: 0)
        result = 31 * result + (fbBannerId?.hashCode() ?: 0)
        result = 31 * result + (fbNativeId?.hashCode() ?: 0)
        result = 31 * result + (fbInterstitialId?.hashCode() ?: 0)
        // Booleans add 1 for true and 0 for false, so flipping showAds alone changes the total.
        result = 31 * result + if (showAds) 1 else 0
        result = 31 * result + if (showAdmob) 1 else 0
        result = 31 * result + if (showFacebook) 1 else 0
        result = 31 * result + if (showUnity) 1 else 0
        // The lateinit values are hashed without a null fallback, so this throws when any of them
        // was never set.
        result = 31 * result + unityGameId.hashCode()
        result = 31 * result + unityInterstitialId.hashCode()
        result = 31 * result + unityRewardedId.hashCode()
        result = 31 * result + showAdsAfterVideos
        result = 31 * result + showAdsAfterSounds
        result = 31 * result + showAdvertisementForSeconds
        result = 31 * result + showAdsAfterNotifications
        result = 31 * result + if (showAdvertisementStart) 1 else 0
        result = 31 * result + (advertisementImage?.hashCode() ?: 0)
        result = 31 * result + (advertisementRedirectUrl?.hashCode() ?: 0)
        result = 31 * result + (privacyPolicy?.hashCode() ?: 0)
        result = 31 * result + (termsConditions?.hashCode() ?: 0)
        result = 31 * result + (instagram?.hashCode() ?: 0)
        result = 31 * result + (watermark?.hashCode() ?: 0)
        result = 31 * result + referStars.hashCode()
        result = 31 * result + postVideoStars.hashCode()
        result = 31 * result + watchVideoStars.hashCode()
        result = 31 * result + addCommentStars.hashCode()
        result = 31 * result + followUserStars.hashCode()
        result = 31 * result + dailyVideoPostLimit.hashCode()
        result = 31 * result + withdrawalLimit.hashCode()
        result = 31 * result + rs1ToStars.hashCode()
        result = 31 * result + (withdrawalMethods?.hashCode() ?: 0)
        result = 31 * result + (howToEarnStars?.hashCode() ?: 0)
        result = 31 * result + if (enableEarningSystem) 1 else 0
        result = 31 * result + if (playGamesEnabled) 1 else 0
        result = 31 * result + if (showQureka) 1 else 0
        result = 31 * result + gamePointsSeconds.hashCode()
        return result
    }

    override fun toString(): String {
        // Most labels repeat the JSON keys, but bannerId, interstitialId and nativeId print with
        // an admob_ prefix and howToEarnStars prints as earn_stars, so log lines can differ from
        // the raw response keys.
        return "SettingsModel(id=" + settingsId + ", admob_app_id=" + admobAppId + ", admob_banner_id=" + bannerId + ", admob_interstitial_id=" + interstitialId + ", admob_native_id=" + nativeId + ", fb_banner_id=" + fbBannerId + ", fb_native_id=" + fbNativeId + ", fb_interstitial_id=" + fbInterstitialId + ", show_ads=" + showAds + ", show_admob=" + showAdmob + ", show_facebook=" + showFacebook + ", show_unity=" + showUnity + ", unity_game_id=" + unityGameId + ", unity_interstitial_id=" + unityInterstitialId + ", unity_rewarded_id=" + unityRewardedId + ", show_ads_after_videos=" + showAdsAfterVideos + ", show_ads_after_sounds=" + showAdsAfterSounds + ", show_advertisement_for_seconds=" + showAdvertisementForSeconds + ", show_ads_after_notifications=" + showAdsAfterNotifications + ", show_advertisement_start=" + showAdvertisementStart + ", advertisement_image=" + advertisementImage + ", advertisement_redirect_url=" + advertisementRedirectUrl + ", privacy_policy=" + privacyPolicy + ", terms_conditions=" + termsConditions + ", instagram=" + instagram + ", watermark=" + watermark + ", refer_stars=" + referStars + ", post_video_stars=" + postVideoStars + ", watch_video_stars=" + watchVideoStars + ", add_comment_stars=" + addCommentStars + ", follow_user_stars=" + followUserStars + ", daily_video_post_limit=" + dailyVideoPostLimit + ", withdrawal_limit=" + withdrawalLimit + ", rs_1_to_stars=" + rs1ToStars + ", withdrawal_methods=" + withdrawalMethods + ", earn_stars=" + howToEarnStars + ", enable_earning_system=" + enableEarningSystem + ", play_games_enabled=" + playGamesEnabled + ", show_qureka=" + showQureka + ", game_points_seconds=" + gamePointsSeconds + ")"
    }

}
