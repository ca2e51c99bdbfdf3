/*
 * Runs the launch screen: it waits for a network connection, fetches a push token, loads remote
 * settings, and then sends the user to the right screen. Connection changes from the no-internet
 * dialog start fetchTokenAndLogin once. That calls loginWithToken, whose settings result goes to
 * applyConfig. applyConfig copies the settings into the shared AppConstants globals and starts the
 * enabled ad SDKs. It then hands off to handleIntent for deep links, notification actions and
 * shared videos, or to navigateNext for the language, advertisement or main screen. Most failures
 * along this path fall through to navigateNext instead of blocking the launch.
 */
package com.valleren.starherowe.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivitySplashBinding
import app.model2.SettingsModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.AppUtils
import app.util.LocaleUtils
import app.util.getAppVersionName
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.SplashViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import java.io.File
import java.util.Locale

class Splash : AppCompatActivity(), IUnityAdsInitializationListener {
    /**
     * Assigned in onCreate before anything else reads it, so touching it earlier throws an
     * uninitialized-property error.
     */
    lateinit var splashView:ActivitySplashBinding
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Last connection state reported by the dialog callback. It starts false, so the first
     * "connected" report counts as a change and can start the login.
     */
    private var internetAvailable:Boolean = false
    /**
     * Guards the login so it runs at most once per activity instance. It is never reset, so
     * reconnecting after a drop does not fetch settings again.
     */
    private var loginStarted:Boolean = false
    private fun setupNoInternetDialog() {
        // The builder is tied to this activity's lifecycle. The callback set below is the only
        // trigger for the whole login path.
        val noInternetDialogBuilder:NoInternetDialogSignal.Builder = NoInternetDialogSignal.Builder(this, lifecycle)
        val dialogProperties:DialogPropertiesSignal = noInternetDialogBuilder.dialogProperties
        dialogProperties.connectionCallback = object : ConnectionCallback {
            override fun hasActiveConnection(isConnected: Boolean) {
                // Connection reports are moved to the UI thread because the handler mutates the
                // two flags and starts LiveData observation.
                runOnUiThread {
                    // A disconnect only records false. A connect acts only when the stored state
                    // was false, so repeated "connected" reports do nothing. For example, false
                    // then true starts the login, and a later true is ignored.
                    if (!isConnected) {
                        internetAvailable = isConnected
                    } else if (internetAvailable != isConnected) {
                        internetAvailable = isConnected
                        if (!loginStarted) {
                            loginStarted = true
                            fetchTokenAndLogin()
                        }
                    }
                }
            }
        }
        // The dialog cannot be dismissed, so the user stays here until a connection is reported.
        dialogProperties.cancelable = false
        dialogProperties.noInternetConnectionTitle = getString(R.string.no_internet)
        dialogProperties.noInternetConnectionMessage = getString(R.string.no_internet_message)
        dialogProperties.showInternetOnButtons = true
        dialogProperties.pleaseTurnOnText = getString(R.string.please_turn_on)
        dialogProperties.wifiOnButtonText = getString(R.string.wifi)
        dialogProperties.mobileDataOnButtonText = getString(R.string.mobile_data)
        dialogProperties.onAirplaneModeTitle = getString(R.string.no_internet)
        dialogProperties.onAirplaneModeMessage = getString(R.string.airplane_mode_on_message)
        dialogProperties.pleaseTurnOffText = getString(R.string.please_turn_off)
        dialogProperties.airplaneModeOffButtonText = getString(R.string.airplane_mode)
        dialogProperties.showAirplaneModeOffButtons = true
        noInternetDialogBuilder.build()
    }

    /**
     * Username and app version are read once, before the asynchronous token request. Each of the
     * three listeners then calls loginWithToken exactly once with whatever token it has.
     */
    private fun fetchTokenAndLogin() {
        val username:String = getUsername(this)
        val appVersion:String = getAppVersionName(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            val savedToken:String? = PreferenceStore.getFirebaseToken(this)
            // A non-blank saved token that equals the fresh one is used as is. Any other case,
            // such as no saved token or a rotated token, overwrites the stored token before
            // logging in.
            if (!savedToken.isNullOrEmpty() && savedToken.trim { it <= ' ' }.isNotEmpty() && savedToken == token) {
                loginWithToken(username, appVersion, savedToken)
            } else {
                PreferenceStore.setFirebaseToken(this, token)
                loginWithToken(username, appVersion, token)
            }
        }.addOnFailureListener {
            // On failure, the last stored token is used, or an empty string if none was ever
            // saved, so the login still proceeds.
            Log.d("MyTag", "FirebaseMessaging-addOnFailureListener: " + it.message)
            val savedToken:String? = PreferenceStore.getFirebaseToken(this)
            loginWithToken(username, appVersion, savedToken.orEmpty())
        }.addOnCanceledListener {
            // A cancelled token request falls back to the stored token in the same way as a
            // failure.
            val savedToken:String? = PreferenceStore.getFirebaseToken(this)
            loginWithToken(username, appVersion, savedToken.orEmpty())
        }
    }

    private fun loginWithToken(username: String, appVersion: String, firebaseToken: String) {
        // The device's ANDROID_ID is sent with the settings request together with the username,
        // version and token.
        val androidId:String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The observer is bound to this activity's lifecycle. LOADING is only logged, and either
        // of the other states moves the launch forward.
        viewModel.getSettings(username, appVersion, firebaseToken, androidId).observe(this) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // The Firebase token doubles as the OneSignal external user id, so it can be
                    // an empty string when the fallback path supplied it.
                    OneSignal.setExternalUserId(firebaseToken)
                    val settings:SettingsModel? = result.data
                    // A SUCCESS result is assumed to carry data, and the non-null assertion throws
                    // if it does not.
                    applyConfig(settings!!)
                }
                Resource.Status.ERROR -> {
                    Log.d("MyTag", "Error Occurred " + result.message)
                    // On error, the user sees the message and the launch continues. applyConfig is
                    // skipped, so AppConstants keeps whatever values it already held.
                    showMessage(this, " Error Occurred " + result.message, "FAILED")
                    navigateNext()
                }
                Resource.Status.LOADING -> {
                    Log.d("MyTag", "Data Is Loading")
                }
            }
        }
    }

    /**
     * Routes the launch intent in priority order: first a VIEW deep link, then a notification
     * action extra, then any other extras treated as a shared file. Every branch either starts a
     * target screen and finishes, or falls back to navigateNext. The exception is the shared-video
     * error cases, which show a message and stay on this screen.
     */
    private fun handleIntent() {
        val data:Uri? = intent.data
        val action:String? = intent.action
        if (Intent.ACTION_VIEW == action) {
            if (data != null) {
                // Deep-link checks run in a fixed order: a "user" query parameter, then "contest="
                // anywhere in the URI, then "aboutStars", then "videoID". The first match wins,
                // and each match returns early.
                val profile:String? = data.getQueryParameter("user")
                val videoID:String? = data.getQueryParameter("videoID")
                if(!profile.isNullOrEmpty()){
                    val intent: Intent = Intent(this, ShowProfile::class.java)
                    intent.putExtra("USERNAME", profile)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                    return
                }
                // The match ignores case, and the whole URI string is forwarded so ContestActivity
                // receives the full link rather than a parsed id.
                if(data.toString().contains("contest=", true)){
                    val intent: Intent = Intent(this, ContestActivity::class.java)
                    intent.putExtra(AppConstants.keyContestUrl, data.toString())
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                    return
                }
                if(data.toString().contains("aboutStars", true)){
                    val intent: Intent = Intent(this, WalletActivity::class.java)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                    return
                }
                if (!videoID.isNullOrEmpty()) {
                    val username: String = getUsername(this)
                    // The video is fetched before navigation. Only a non-null video list opens the
                    // player, and a missing list or an error falls back to normal navigation.
                    viewModel.getVideoData(username, videoID).observe(this) { result ->
                        when (result.status) {
                            Resource.Status.SUCCESS -> {
                                val videoList = result.data?.videos
                                if (videoList != null) {
                                    val intent: Intent = Intent(this, WatchVideos::class.java)
                                    val videos: ArrayList<Any> = ArrayList()
                                    // The fetched list is wrapped as the single element of an
                                    // ArrayList<Any> and passed with position 0, so the player
                                    // opens on that wrapped entry.
                                    videos.add(videoList)
                                    intent.putExtra("VIDEOS LIST", videos)
                                    intent.putExtra("CURRENT POSITION", 0)
                                    startActivity(intent)
                                    finish()
                                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                                }else {
                                    navigateNext()
                                }
                            }
                            Resource.Status.ERROR -> {
                                Log.d("MyTag", "Error Occurred " + result.message)
                                navigateNext()
                            }
                            Resource.Status.LOADING -> {
                                Log.d("MyTag", "Data Is Loading")
                            }
                        }
                    }
                } else navigateNext()
            }else {
                navigateNext()
            }
        }
        else if (intent.hasExtra(AppConstants.keyNoticeAction)) {
            // Each notification branch compares the action extra to a tab constant ignoring case.
            // A null action fails every comparison and ends in the final else.
            if (intent.getStringExtra(AppConstants.keyNoticeAction)
                    ?.equals(AppConstants.contestTab, ignoreCase = true) == true
            ) {
                val contestUrl:String? = intent.getStringExtra(AppConstants.keyNoticeUrl)
                val contestIntent:Intent = Intent(this, ContestActivity::class.java)
                // A notice URL that URLUtil accepts is passed as the contest URL. Anything else,
                // including null, is passed as a contest id.
                if (URLUtil.isValidUrl(contestUrl)) {
                    contestIntent.putExtra(AppConstants.keyContestUrl, contestUrl)
                } else {
                    contestIntent.putExtra(AppConstants.keyContestId, contestUrl)
                }
                startActivity(contestIntent)
                finish()
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
            } else if (intent.getStringExtra(AppConstants.keyNoticeAction)
                    ?.equals(AppConstants.profileTab, ignoreCase = true) == true
            ) { // Handle notification action for opening Profile
                val profileUrl:String? = intent.getStringExtra(AppConstants.keyNoticeUrl)
                val profileIntent = Intent(this, ShowProfile::class.java)
                profileIntent.putExtra("USERNAME", profileUrl)
                startActivity(profileIntent)
                finish()
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
            } else if (intent.getStringExtra(AppConstants.keyNoticeAction)
                    ?.equals(AppConstants.gameTab, ignoreCase = true) == true
            ) { // Handle notification action for opening a game
                val gameUrl:String? = intent.getStringExtra(AppConstants.keyNoticeUrl)
                val gameIntent:Intent = Intent(this, PlayGamesActivity::class.java)
                gameIntent.putExtra(AppConstants.keyGameUrl, gameUrl)
                // Game launches from a notification always carry "10" as the stars extra, as a
                // string.
                gameIntent.putExtra(AppConstants.keyGameStars, "10")
                startActivity(gameIntent)
                finish()
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
            } else if (intent.getStringExtra(AppConstants.keyNoticeAction)
                    ?.equals(AppConstants.videoTab, ignoreCase = true) == true
            ) { // Handle notification action for opening Video
                var videoUrl:String? = intent.getStringExtra(AppConstants.keyNoticeUrl)
                if (URLUtil.isValidUrl(videoUrl)) {
                    videoUrl = videoUrl?.substring(videoUrl.indexOf("=") + 1)
                }
                if (!videoUrl.isNullOrEmpty()) {
                    // The cleaned value is used as the video id, with the same success, empty-list
                    // and error handling as the deep-link video branch.
                    viewModel.getVideoData(getUsername(this)!!, videoUrl).observe(this) { result ->
                        when (result.status) {
                            Resource.Status.SUCCESS -> {
                                val videoList = result.data?.videos
                                if (videoList != null) {
                                    val intent:Intent = Intent(this, WatchVideos::class.java)
                                    val videos:ArrayList<Any> = ArrayList()
                                    videos.add(videoList)
                                    intent.putExtra("VIDEOS LIST", videos)
                                    intent.putExtra("CURRENT POSITION", 0)
                                    startActivity(intent)
                                    finish()
                                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                                }else {
                                    navigateNext()
                                }
                            }
                            Resource.Status.ERROR -> {
                                Log.d("MyTag", "Error Occurred " + result.message)
                                navigateNext()
                            }
                            Resource.Status.LOADING -> {
                                Log.d("MyTag", "Data Is Loading")
                            }
                        }
                    }
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                } else {
                    navigateNext()
                }
            } else if (intent.getStringExtra(AppConstants.keyNoticeAction)
                    ?.equals(AppConstants.keyRedirect, ignoreCase = true) == true
            ) { // Open the notification link with an external app

                val actionUrl:String? = intent.getStringExtra(AppConstants.keyNoticeUrl)
                // This local intent shadows the activity's intent property for the rest of the
                // branch.
                val intent:Intent = Intent(Intent.ACTION_VIEW)
                if (actionUrl.isNullOrEmpty()) {
                    navigateNext()
                } else {
                    intent.setData(Uri.parse(actionUrl)) // Set the URL
                    try {
                        startActivity(intent)
                        finish()
                    } catch (e: ActivityNotFoundException) {
                        Log.d("MyTag", "No app to open link: " + e.message)
                        navigateNext()
                    }
                }
            } else {
                navigateNext()
            }
        } else if (intent.getExtras() != null) {
            val bundle:Bundle? = intent.getExtras()
            // Only a shared stream Uri is handled. Extras without EXTRA_STREAM fall through to
            // navigateNext.
            val sharedUri:Uri? = bundle!!.getParcelable(Intent.EXTRA_STREAM)
            if (sharedUri != null) {
                // The shared Uri is turned into a File with an ".mp4" suffix through DialogUtils,
                // and its absolute path is checked below.
                val filePath:String = DialogUtils.getFileFromUri(this, sharedUri, ".mp4").absolutePath
                if (!filePath.isNullOrEmpty()) {
                    val videoFile:File = File(filePath)
                    if (videoFile.exists()) {
                        val duration = AppUtils.getVideoDuration(this, videoFile.absolutePath)
                        // Only clips whose AppUtils duration is 60 or less go to the editor.
                        // Longer ones show a message and the activity stays on the splash screen.
                        if (duration <= 60) {
                            // This global flag is set before the editor starts, marking the edit
                            // as coming from a share.
                            AppConstants.isSharedVideo = true

                            val intent:Intent = Intent(this, EditVideoActivity::class.java)
                            intent.putExtra("Edit Video Path", videoFile.absolutePath)
                            startActivity(intent)
                            finish()
                        }else {
                            val msg:String = getString(R.string.video_should_be_less_than_60)
                            showMessage(this, msg, "FAILED")
                        }

                    } else {
                        val msg:String = getString(R.string.file_does_not_exist)
                        showMessage(this, msg, "FAILED")
                    }

                } else {
                    val msg:String = getString(R.string.file_does_not_exist)
                    showMessage(this, msg, "FAILED")
                }

            } else {
                navigateNext()
            }
        } else {
            navigateNext()
        }
    }

    /**
     * Copies every remote setting into the static AppConstants fields, so the rest of the app
     * reads them from there after this runs. It then starts the enabled ad SDKs and finally routes
     * the launch intent.
     */
    private fun applyConfig(settings: SettingsModel) {
        AppConstants.admobAppId = settings.admobAppId
        AppConstants.bannerId = settings.bannerId
        AppConstants.interstitialId = settings.interstitialId
        AppConstants.nativeId = settings.nativeId
        AppConstants.fbBannerId = settings.fbBannerId
        AppConstants.fbInterstitialId = settings.fbInterstitialId
        AppConstants.fbNativeId = settings.fbNativeId
        AppConstants.advertisementImage = settings.advertisementImage
        AppConstants.advertisementRedirectUrl = settings.advertisementRedirectUrl
        AppConstants.showAdmob = settings.showAdmob
        AppConstants.showAds = settings.showAds
        AppConstants.showAdvertisementStart = settings.showAdvertisementStart
        AppConstants.showFacebook = settings.showFacebook
        AppConstants.showUnity = settings.showUnity
        AppConstants.unityGameId = settings.unityGameId
        AppConstants.unityInterstitialId = settings.unityInterstitialId
        AppConstants.unityRewardedId = settings.unityRewardedId
        AppConstants.privacyPolicy = settings.privacyPolicy
        AppConstants.termsConditions = settings.termsConditions
        AppConstants.showAdsAfterVideos = settings.showAdsAfterVideos
        AppConstants.showAdsAfterNotifications = settings.showAdsAfterNotifications
        AppConstants.showAdsAfterSounds = settings.showAdsAfterSounds
        AppConstants.instagram = settings.instagram
        AppConstants.watermarkGifUrl = settings.watermark
        AppConstants.showAdvertisementForSeconds = settings.showAdvertisementForSeconds
        AppConstants.howToEarnStars = settings.howToEarnStars
        AppConstants.withdrawalMethods = settings.withdrawalMethods
        AppConstants.enableEarningSystem = settings.enableEarningSystem
        AppConstants.playGamesEnabled = settings.playGamesEnabled
        AppConstants.showQureka = settings.showQureka
        try {
            // Each numeric setting is parsed with toIntOrNull, and an unparsable value keeps the
            // current constant. For example, "25" sets 25, while "" or "abc" leaves the old value
            // unchanged.
            AppConstants.referStars = settings.referStars.toIntOrNull() ?: AppConstants.referStars
            AppConstants.gamePointsSeconds = settings.gamePointsSeconds.toIntOrNull() ?: AppConstants.gamePointsSeconds
            AppConstants.postVideoStars = settings.postVideoStars.toIntOrNull() ?: AppConstants.postVideoStars
            AppConstants.watchVideoStars = settings.watchVideoStars.toIntOrNull() ?: AppConstants.watchVideoStars
            AppConstants.dailyVideoPostLimit = settings.dailyVideoPostLimit.toIntOrNull() ?: AppConstants.dailyVideoPostLimit
            AppConstants.withdrawalLimit = settings.withdrawalLimit.toIntOrNull() ?: AppConstants.withdrawalLimit
            AppConstants.rs1ToStars = settings.rs1ToStars.toIntOrNull() ?: AppConstants.rs1ToStars
            AppConstants.followUserStars = settings.followUserStars.toIntOrNull() ?: AppConstants.followUserStars
            AppConstants.addCommentStars = settings.addCommentStars.toIntOrNull() ?: AppConstants.addCommentStars
        } catch (e: Exception) {
            Log.d("MyTag", "handleSuccessResult: $e")
        }

        // SDK startup depends on the just-copied flags. Nothing starts unless showAds is true, and
        // then each network is checked separately.
        if (AppConstants.showAds) {
            if (AppConstants.showAdmob) {
                try {
                    // Reads the manifest meta-data and puts the server-provided AdMob app id under
                    // the AdMob application-id key. A lookup failure is only logged, and
                    // MobileAds.initialize still runs afterwards.
                    val ai:ApplicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    val bundle:Bundle? = ai.metaData
                    bundle!!.getString("com.google.android.gms.ads.APPLICATION_ID")
                    ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", AppConstants.admobAppId)
                    bundle.getString("com.google.android.gms.ads.APPLICATION_ID")
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.d("MyTag", "Failed to load meta-data, NameNotFound: " + e.message)
                } catch (e: NullPointerException) {
                    Log.d("MyTag", "Failed to load meta-data, NullPointer: " + e.message)
                } catch (e: Exception) {
                    Log.d("MyTag", "Error $e")
                }
                MobileAds.initialize(applicationContext) { initializationStatus: InitializationStatus ->
                    val statusMap:Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
                    // Logs the name, description and latency of each mediation adapter reported
                    // when initialization completes.
                    for (adapterClass:String? in statusMap.keys) {
                        val status:AdapterStatus? = statusMap[adapterClass]
                        val msg:String = String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status?.description, status?.latency
                        )
                        Log.d("MyTag", msg)
                    }
                }
            }
            if (AppConstants.showFacebook) {
                AudienceNetworkAds.initialize(applicationContext)
            }
            if (AppConstants.showUnity) {
                // This activity is passed as the Unity initialization listener, which is why it
                // implements the two callbacks below.
                DialogUtils.initializeUnityAds(applicationContext, this)
            }
        }
        // Any intent data, any extras, or a notice-action extra sends the launch through
        // handleIntent. A plain launcher start goes straight to navigateNext.
        if (intent.getData() != null || intent.getExtras() != null || intent.hasExtra(AppConstants.keyNoticeAction)) {
            handleIntent()
        } else {
            navigateNext()
        }
    }

    /**
     * Chooses the next screen. Without a saved language choice, the language picker opens.
     * Otherwise the saved locale is applied, and then either the start advertisement or the main
     * screen opens, depending on showAdvertisementStart.
     */
    private fun navigateNext() { // Check if a language has been selected
        val intent:Intent
        if (PreferenceStore.isLanguageSelected(this)) { // Get the saved language code
            var languageCode:String? = PreferenceStore.getSelectedLanguage(this)
            val locale:Locale
            // A blank or whitespace-only saved language code falls back to "en".
            locale = if (languageCode!!.trim { it <= ' ' }.isEmpty()) {
                languageCode = "en"
                Locale(languageCode)
            } else {
                Locale(languageCode)
            }
            LocaleUtils.setLocale(locale)
            // The chosen locale is pushed into the application's configuration before the next
            // activity starts, so that activity is created with it.
            LocaleUtils.updateConfiguration(getApplication(), getBaseContext().getResources().getConfiguration())
            // showAdvertisementStart comes from the settings copied in applyConfig. On the error
            // path it keeps its earlier value.
            intent = if (AppConstants.showAdvertisementStart) Intent(this, Advertisement::class.java) else  Intent(this, MainActivity::class.java)
        } else {
            intent = Intent(this, SelectLanguage::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Unity initialization callbacks only log, and the launch flow does not wait for them.
     */
    override fun onInitializationComplete() {
        Log.d("MyTag", "onInitializationComplete: ")
    }

    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?
    ) {
        Log.d("MyTag", "onUnityAdsError: $error, Unity Ads Error = $message")
    }

    /**
     * Every finish call adds the bottom-to-top transition, including the calls in the routing
     * branches.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Back runs the default handling and then calls finish, which also applies the transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Reapplies the app's locale to the application when the configuration changes, for example on
     * rotation, so the selected language is kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleUtils.updateConfiguration(getApplication(), newConfig)
    }

    /**
     * Startup only inflates the layout and registers the connection dialog. Everything else waits
     * for the first "connected" report.
     */
    override fun onCreate(sis: Bundle?) {
        super.onCreate(sis)
        splashView = ActivitySplashBinding.inflate(getLayoutInflater())
        setContentView(splashView.getRoot())
        setupNoInternetDialog()
    }
}
