/*
 * Hosts a web-based game in an embedded web view. When the earning system is on and the user is
 * logged in, it also runs a countdown that awards stars each time it finishes. onCreate configures
 * the view and installs a chrome client for full-screen video and a client that either keeps
 * navigation in the view or sends it to other apps, then loads the URL from the launching intent.
 * startCountdown creates the timer; page loads and activity pause/resume pause and resume it. When
 * it finishes it calls addStars, whose result handler restarts it in repeating mode, and every
 * callback checks the shared timer field before acting.
 */
package com.valleren.starherowe.activities

import android.app.ActionBar
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import app.binding.ActivityPlayGamesBinding
import app.model2.DefaultModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.timer.GameTimer
import app.util.DialogUtils
import app.util.showMessage
import app.viewmodels.PlayGamesViewModel

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource

import im.delight.android.webview.AdvancedWebView

import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat

/**
 * Passed as the web view's listener in onCreate, so the page start, finish and error events below
 * drive the progress bar and the timer.
 */
class PlayGamesActivity : AppCompatActivity(), AdvancedWebView.Listener {

    lateinit var binding: ActivityPlayGamesBinding

    /**
     * Read from intent extras in onCreate; stars is used only as display text and as the amount
     * sent to the view model.
     */
    private var url: String? = null
    private var stars: String? = null


    private val viewModel by viewModels<PlayGamesViewModel>()

    /**
     * Null until startCountdown runs, replaced on each restart and cleared in onDestroy, so every
     * use goes through safe calls.
     */
    private var timer: GameTimer?=null

    /**
     * Swaps the web view for a full-screen view supplied by page video, held in container, and
     * back again; also feeds page load progress into the horizontal bar.
     */
    inner class VideoChromeClient(private val context: Context, private var container: FrameLayout, private val webView: WebView) :
        WebChromeClient() {

        /**
         * Non-null exactly while a full-screen view is shown; it and customViewCallback are set
         * together in onShowCustomView.
         */
        private var customView: View? = null

        private var customViewCallback: CustomViewCallback? = null

        private var actionBar: ActionBar? = null

        private var defaultPoster: Bitmap? = null
        private val loadingView: View
        /**
         * Caches and returns the platform's default poster unchanged.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            defaultPoster = super.getDefaultVideoPoster()
            Log.d("MyTag", "getbitmap")
            return defaultPoster
        }

        /**
         * Returns the view inflated once in init, so every request gets the same instance.
         */
        override fun getVideoLoadingProgressView(): View? {
            Log.d("MyTag", "get video loading view")
            return loadingView
        }


        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            // Grants location access to the requesting origin for this request only without
            // retaining the decision, so later requests reach this method again.
            callback.invoke(origin, true, false)
        }

        override fun onHideCustomView() {

            Log.d("MyTag", "on hide custom view, show webview")

            // There is nothing to undo when no full-screen view is showing, for example on a
            // second hide call.
            if (customView == null) {
                return
            }

            // The view is detached and the field cleared before the page is told it was hidden,
            // and the web view is made visible only at the end; customViewCallback is non-null
            // here because it is stored alongside customView.
            customView!!.setVisibility(View.GONE)
            container.removeView(customView)
            customView = null
            container.visibility = View.GONE
            customViewCallback!!.onCustomViewHidden()
            webView.visibility = View.VISIBLE

            actionBar?.show()

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Log.d("MyTag", "onProgressChanged: $newProgress")

            // newProgress runs from 0 to 100 and maps straight onto the bar.
            binding.progressHorizontal.progress = newProgress
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {

            Log.d("MyTag", "on show custom view, hide webview")

            // The web view is hidden before the check below, so when a view is already showing it
            // stays hidden and the new request is declined at once through its callback.
            webView.visibility = View.GONE

            if (customView != null) {

                callback.onCustomViewHidden()
                return

            }

            container.addView(view)
            container.visibility = View.VISIBLE

            customView = view
            customViewCallback = callback

            actionBar?.hide()


        }

        init {
            // Inflated without a parent view.
            loadingView = LayoutInflater.from(container.context).inflate(R.layout.rw_video_loading, null)
        }
    }

    /**
     * The binding is set as content before any view is touched, and all settings and clients are
     * in place before the first loadUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry the game URL extra: each load below asserts url non-null
        // and throws if it is missing.
        url = intent.getStringExtra(AppConstants.keyGameUrl)
        stars = intent.getStringExtra(AppConstants.keyGameStars)

        // Routes page events to this activity's onPageStarted, onPageFinished and onPageError.
        binding.webView.setListener(this,this)

        binding.webView.isSoundEffectsEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.loadsImagesAutomatically = true
        CookieManager.getInstance().setAcceptCookie(true)
        // An alpha of 1 out of 255 makes the background almost fully transparent black.
        binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.databaseEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance()
            .setAcceptThirdPartyCookies(
                binding.webView,
                true
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and above, HTTP resources inside HTTPS pages are blocked.
            binding.webView.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Lets game audio and video start without a tap.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        WebView.setWebContentsDebuggingEnabled(false)
        binding.webView.settings.allowFileAccess = true
        binding.webView.isHapticFeedbackEnabled = false

        binding.webView.webChromeClient = VideoChromeClient(
            this, binding.videoViewFrame,
            binding.webView
        )
        // Every navigation returns true, so the web view never loads a link by itself; links that
        // stay inside are loaded explicitly with loadUrl.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {

                Log.d("MyTag", "shouldOverrideUrlLoading: $urlNewString")
                // The bar is shown for every navigation; openExternalUrl hides it again for links
                // that leave the app.
                binding.progressHorizontal.visibility = View.VISIBLE

                // Links with these schemes go straight to other apps without being parsed.
                if (urlNewString.startsWith("upi://") || urlNewString.startsWith("whatsapp://") || urlNewString.startsWith(
                        "mailto://"
                    )
                ) {
                    openExternalUrl(urlNewString)
                    return true
                }

                val url: URL
                try {
                    url = URL(urlNewString)
                } catch (e: MalformedURLException) {
                    Log.d("MyTag", "shouldOverrideUrlLoading: ${e.message}")
                    // A link that java.net.URL cannot parse, such as one with a scheme it has no
                    // handler for, is also handed to the system.
                    openExternalUrl(urlNewString)
                    return true
                }

                val host: String = url.host
                val proto: String = url.protocol


                // Any scheme other than http or https leaves the app.
                if (proto != "http" && proto != "https") {

                    openExternalUrl(urlNewString)

                } else {

                   // Only these hosts stay inside the web view
                   if(isAllowedHost(host, "gamezop.com") || isAllowedHost(host, "securegw.paytm.in") || isAllowedHost(host, "hdfcbank.com")){

                       // A listed domain or any subdomain of it loads here; every other host opens
                       // outside.
                       view.loadUrl(urlNewString)
                   }else{

                       openExternalUrl(urlNewString)
                   }

                }

                return true
            }
        }

        // There are three cases. If earning is on and the user is logged in, the timer is shown
        // and the user may be asked first; in the other two the game simply loads with the timer
        // hidden.
        if (AppConstants.enableEarningSystem) {

            if (PreferenceStore.isLoggedIn(this)) {

                // It indicates logged in

                binding.timerContainer.visibility = View.VISIBLE

                // The prompt appears only until it is first confirmed: Play sets the flag and
                // loads the game, and Cancel leaves through onBackPressed.
                if (!PreferenceStore.isGamePlayedOnce(this)) {

                    DialogUtils.showConfirmDialog(
                        this,
                        true,
                        true,
                        "Play", getString(R.string.cancel),
                        getString(R.string.keep_playing_games) + " " + stars + " " + getString(R.string.stars),
                        getString(R.string.play_games), { view1 ->
                            DialogUtils.dismissDialog()
                            PreferenceStore.setGamePlayedOnce(this, true)
                            binding.webView.loadUrl(url!!)
                        }, {
                            onBackPressed()
                        }
                    )

                } else {

                    binding.webView.loadUrl(url!!)

                }
                // The timer is created here even while the first-run prompt is still open.
                startCountdown(false)
            } else {

                binding.timerContainer.visibility = View.GONE
                binding.webView.loadUrl(url!!)
            }
        } else {

            binding.timerContainer.visibility = View.GONE
            binding.webView.loadUrl(url!!)

        }


        // Tapping the timer discards the current countdown, starts a fresh non-repeating one and
        // reloads the game page.
        binding.timerContainer.setOnClickListener { view ->

            timer?.cancel()
            startCountdown(false)
            binding.webView.reload()

        }
    }

    /**
     * The timer is cancelled and dropped first, since its callbacks write to views in this
     * activity's binding.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        binding.webView.onDestroy()
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()

        // Pauses only a timer that was started and is running; onResume mirrors this by resuming
        // only a started, paused one.
        if(timer?.hasBeenStarted() == true){

            if (timer?.isRunning() == true) {
                timer?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()

        if(timer?.hasBeenStarted() == true){

            if (timer?.isPaused() == true) {
                timer?.resume()
            }
        }
    }

    /**
     * A nested rather than inner class, so it reaches the activity through the explicit reference.
     * It is built with the total time l, 1000 and the repeating flag, and both callbacks switch to
     * the UI thread because they touch views.
     */
    private class CountdownHandler(val repeating: Boolean, val activity: PlayGamesActivity, l: Long) : GameTimer(l,1000,repeating) {

        override fun onFinish() {
            // Shows 00 and claims stars only while the earning system is enabled.
            activity.runOnUiThread(Runnable {
                if(AppConstants.enableEarningSystem){

                    activity.binding.timerTxt.text = "00"
                    activity.addStars()
                }
            })
        }

        override fun onTick(l: Long) {
            activity.runOnUiThread(Runnable {
                val f = DecimalFormat("00")
                // Only seconds are displayed: with l = 125000, sec is 125 % 60 = 5 and the text
                // reads 05, while hr and min are computed but not shown.
                val hr = l / 3600000 % 24
                val min = l / 60000 % 60
                val sec = l / 1000 % 60
                Log.d("MyTag", "onTick: $sec ${(sec/2).toInt()} ${AppConstants.gamePointsSeconds/2}" )
                activity.binding.timerTxt.text = "${f.format(sec)}"

                // A 200 ms Tada animation plays on every tick.
                YoYo.with(Techniques.Tada)
                    .duration(200)
                    .repeat(0)
                    .playOn(activity.binding.timerTxt)


            })
        }
    }

    /**
     * Each call observes a fresh result from the view model; stars.toString() sends the text null
     * if the extra was absent.
     */
    private fun addStars(){

        if(AppConstants.enableEarningSystem) {

            val username = PreferenceStore.getUsername(this)
            viewModel.addUserStars(username, stars.toString(), "Play Game")
                .observe(this) { resource ->
                    when (resource.status) {

                        Resource.Status.SUCCESS -> {

                            // The success data is cast to DefaultModel, and onStarsReceived
                            // decides from its message whether stars were actually added.
                            onStarsReceived(resource.data!! as DefaultModel)
                        }
                        Resource.Status.ERROR -> {
                            Log.d("MyTag", "Error Occurred " + resource.message)
                            showMessage(
                                this,
                                message = getString(R.string.failed_to_add_stars),
                                "FAILED"
                            )
                        }
                        Resource.Status.LOADING -> {
                            Log.d("MyTag", "Data Is Loading")
                        }
                    }
                }
        }
    }
    private fun onStarsReceived(d: DefaultModel){

        // True only for a message equal to success in any letter case; a null message counts as
        // failure.
        val success:Boolean = d.message?.equals("success", ignoreCase = true) == true

        // Both branches end by starting a repeating countdown, the success branch only after the
        // user taps OK.
        if (success) {
            DialogUtils.showDialog(
                this,
                cancelAble =  true,
                canceledOnTouchOutside =  false,
                positiveButtonText = getString(R.string.ok),
                message = getString(R.string.you_have_success_received) + " " + stars + " " + getString(
                    R.string.stars
                ),
                title = getString(R.string.play_games),
                positiveClick = { view ->
                    DialogUtils.dismissDialog()
                    DialogUtils.showAd(this)

                    timer?.cancel()
                    startCountdown(true)
                })
        } else {
            showMessage(this, message = getString(R.string.failed_to_add_stars), "FAILED")
            timer?.cancel()
            startCountdown(true)
        }
    }


    /**
     * Matches the domain exactly or as a dot-separated suffix. With allowed a.com, the hosts A.COM
     * and x.a.com match but xa.com does not, because the suffix must begin with a dot.
     */
    private fun isAllowedHost(host: String, allowed: String): Boolean {
        return host.equals(allowed, ignoreCase = true) || host.endsWith(".$allowed", ignoreCase = true)
    }

    /**
     * Hides the progress bar, then hands the link to whatever app handles ACTION_VIEW for it; when
     * no such app exists the failure is only logged.
     */
    private fun openExternalUrl(url: String) {

        Log.d("MyTag", "loadOutsideWebview: $url")
        binding.progressHorizontal.visibility = View.GONE
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTag", "loadOutsideWebview: ${e.message}")
        }
    }

    /**
     * With gamePointsSeconds = 30, the label starts at 30 and the timer gets 30000 ms. The field
     * is overwritten, and the click handler and onStarsReceived cancel the old timer before
     * calling this.
     */
    private fun startCountdown(repeating: Boolean) {
        binding.timerTxt.text = "${AppConstants.gamePointsSeconds}"

        val millis: Long = (AppConstants.gamePointsSeconds * 1000).toLong()
        timer = CountdownHandler(repeating, this,millis).create()
        Log.d("MyTag", "setupTimer: ${timer?.hasBeenStarted()}")

    }

    override fun onExternalPageRequest(url: String) {

    }

    /**
     * Pausing here and resuming in onPageFinished holds the countdown while a page loads.
     */
    override fun onPageStarted(url: String, favicon: Bitmap?) {
        Log.d("MyTag", "onPageStarted: $url")
        binding.progressHorizontal.visibility = View.VISIBLE

        if(timer?.isRunning() == true){
            timer?.pause()
        }
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        Log.d("MyTag", "onPageError$errorCode $description $failingUrl")
        Toast.makeText(this, "Some Error Occurred$description", Toast.LENGTH_SHORT).show()
        // The bar is left alone once the activity is finishing.
        if (!isFinishing()) {
            binding.progressHorizontal.visibility = View.GONE
        }
    }

    override fun onPageFinished(url: String) {
        Log.d("MyTag", "onPageFinished: ")
        binding.progressHorizontal.visibility = View.GONE
        // Resumes only a timer left paused, as by onPageStarted or onPause.
        if(timer?.isPaused() == true){
            timer?.resume()
        }
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {

    }

    /**
     * The web view's own onBackPressed steps back through its history and returns false while it
     * can, so the activity closes only when no history is left.
     */
    override fun onBackPressed() {

        if(binding.webView.onBackPressed()){
            super.onBackPressed()
            finish()
        }
    }
}
