/*
 * Holds app-wide settings as public static fields: SharedPreferences key names, star amounts for
 * rewards, ad and feature switches, and runtime state such as selections, paths and notice text.
 * None of the fields is final, so any code may overwrite a value, and every reader in the process
 * sees the change. Values changed at runtime return to these defaults when the process restarts.
 */
package app.prefs;

public class AppConstants {

    public static String profileTab = "PROFILE";
    public static String gameTab = "GAME";
    public static String videoTab = "VIDEO";
    public static String contestTab = "CONTEST";
    /**
     * Star counts are plain ints, so an overwrite at runtime affects only code that reads the
     * field afterwards.
     */
    public static int referStars = 10;
    /**
     * withdrawalLimit is the fewest stars a withdrawal needs; gamePointsSeconds below is in seconds,
     * not milliseconds.
     */
    public static int withdrawalLimit = 10000;
    public static int rs1ToStars = 1000;

    public static int showAdsAfterSounds = 5;
    public static int showAdsAfterNotifications = 5;
    public static String deviceId = "YOUR_APP_ID";

    /**
     * Names the one SharedPreferences file that PreferenceStore opens for every key. Changing it
     * starts a new empty file and leaves saved values unreachable.
     */
    public static String prefsName = "MyPrefs";
    public static String keyUsername = "USERNAME";
    public static String keyLoggedIn = "LOGGED_IN";
    public static String keyLanguageSelected = "LANGUAGE_SELECTED";
    public static String keySelectedLanguage = "SELECTED_LANGUAGE";
    /**
     * Key strings mix spaces, upper case and underscores, and stored data is matched by the exact
     * text, so renaming any key value here loses whatever was saved under the old one.
     */
    public static String keySelectedThumb = "Selected Thumb";
    public static String keyAutoSlide = "AUTO_SLIDE";
    public static String keyLatestNotification = "LATEST_NOTIFICATION";
    public static String keyFirebaseToken = "FIREBASE_TOKEN";
    public static String keyGamePlayedOnce = "GAME_PLAYED_ONCE";
    public static String keyWatermark = "WATERMARK";
    public static String keyLoopDisabled = "LOOP_DISABLED";

    public static String keyNoticeTitle = "Notice Title";
    public static String keyNoticeMessage = "Notice Message";
    public static String keyNoticeUrl = "Notice Url";
    public static String keyNoticeImage = "Notice Image";
    public static String keyNoticeAction = "Notice Action";
    public static String keyRedirect = "REDIRECT";

    /**
     * These key names are only strings. Whatever is stored under them is kept in the same
     * preferences file as the other keys.
     */
    public static String keyUserStars = "User Stars";
    public static String keyGameStars = "Game Stars";
    public static String keyGameUrl = "Game Url";
    public static String keyReferCode = "Refer Code";
    public static String keyReferCodeUsed = "Refer Code Used";
    public static String keyContestUrl = "Contest Url";
    public static String keyContestHashtag = "Contest Hashtag";
    public static int gamePointsSeconds = 60;

    public static int followUserStars = 5;
    public static boolean showUnity = false;
    public static int maxItems = 10;
    /**
     * Feature and ad switches are plain non-final booleans, so they can be flipped while the app
     * runs.
     */
    public static boolean enableEarningSystem = true;
    public static boolean showQureka = true;
    public static boolean playGamesEnabled = true;
    public static int showAdvertisementForSeconds = 5;
    public static boolean showAdmob = true;
    public static boolean showAds = true;
    public static int watchVideoStars = 5;
    public static int postVideoStars = 10;
    public static boolean showFacebook = false;
    public static String watermarkGifUrl = "https://cdn.example/media/watermark.gif";
    public static int addCommentStars = 5;
    public static int dailyVideoPostLimit = 10;
    public static boolean showAdvertisementStart = false;
    public static int showAdsAfterVideos = 5;
    public static String keyFolderUri = "folder_uri";

    /**
     * Session state starting as empty strings, zero or "None", kept only in memory and not saved
     * through the PreferenceStore methods.
     */
    public static String selectedSoundPath = "";
    /**
     * counter and currentIndex start at 0 and are shared by every caller in the process.
     */
    public static int counter = 0;
    public static String lastFetchTimestamp = "";
    public static int currentIndex = 0;
    public static boolean enableLegacySupport = false;
    public static boolean enableSandbox = false;
    public static boolean openThirdParty = false;
    public static String defaultSlot = "None";
    public static String localPath = "";
    public static String filePath = "";

    public static String selectedCategory = "None";
    public static String selectedFilter = "None";

    public static String shareText = "";
    public static String contestTitle = "";
    public static String contestImage = "";
    public static String gameTitle = "";
    public static String gameImage = "";
    public static String videoTitle = "";
    public static String videoUrl = "";
    public static String profileName = "";
    public static String profileImage = "";
    public static String redirectUrl = "";
    public static String referLink = "";
    public static String noticeTitle = "";
    public static String noticeMessage = "";
    public static String noticeImage = "";
    public static String noticeAction = "";
    public static String noticeUrl = "";
    public static String folderUri = "";

    public static String keyContestId = "Contest Id";

    /**
     * Ad network and service IDs and links start empty and hold nothing until some code assigns
     * them.
     */
    public static String admobAppId = "";
    public static String bannerId = "";
    public static String interstitialId = "";
    public static String nativeId = "";
    public static String fbBannerId = "";
    public static String fbInterstitialId = "";
    public static String fbNativeId = "";
    public static String advertisementImage = "";
    public static String advertisementRedirectUrl = "";
    public static String unityGameId = "";
    public static String unityInterstitialId = "";
    public static String unityRewardedId = "";
    public static String privacyPolicy = "";
    public static String termsConditions = "";
    public static String instagram = "";
    public static String howToEarnStars = "";
    public static String withdrawalMethods = "";

    // Folders, set by the Application at start: downloads and cache, trim/crop output, drafts;
    // then the picked sound's name.
    public static String downloadsPath = "";
    public static String CACHE_FOLDER = "";
    public static String draftsPath = "";
    public static String selectedSoundName = "";

    /**
     * Location and state are kept as strings, so any arithmetic on them needs parsing first.
     */
    public static String LATITUDE = "";
    public static String LONGITUDE = "";
    public static String STATE = "";
    public static boolean isGalleryVideo = false;
    public static boolean isSharedVideo = false;
    public static boolean isLocalSoundSelected = false;
    public static boolean soundFlag = false;
    public static boolean isOnline = false;
}
