package app.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.binding.AlertViewBinding
import app.prefs.AppConstants
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The screens' shared helpers: one loading overlay and one alert at a time, number and date
 * formatting, files, the chosen download folder, links and ads.
 */
object DialogUtils {

    private var loadingDialog: Dialog? = null
    private var alertDialog: Dialog? = null

    /**
     * Shows the loading overlay (a spinner), replacing one already shown. dim darkens the screen
     * behind it; cancelAble lets back and outside taps close it.
     */
    fun showLoading(context: Context, dim: Boolean = true, cancelAble: Boolean = false) {
        hideLoading()
        if (context is Activity && context.isFinishing) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(context))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!dim) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setCancelable(cancelAble)
        dialog.setCanceledOnTouchOutside(cancelAble)
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    /**
     * An alert with a title, a message and one button. The button runs positiveClick with itself;
     * the caller closes the alert (dismissDialog) when it is done.
     */
    fun showDialog(
        context: Context,
        cancelAble: Boolean,
        canceledOnTouchOutside: Boolean,
        positiveButtonText: String,
        message: String?,
        title: String,
        positiveClick: (View) -> Unit
    ) {
        showAlert(context, cancelAble, canceledOnTouchOutside, positiveButtonText, null, message, title, positiveClick, null)
    }

    fun showConfirmDialog(
        context: Context,
        cancelAble: Boolean,
        canceledOnTouchOutside: Boolean,
        positiveButtonText: String,
        negativeButtonText: String,
        message: String?,
        title: String,
        positiveClick: (View) -> Unit
    ) {
        showConfirmDialog(context, cancelAble, canceledOnTouchOutside, positiveButtonText, negativeButtonText, message, title, positiveClick) {}
    }

    /**
     * An alert with two buttons: the positive one runs positiveClick (the caller closes the
     * alert), the negative one closes the alert and runs negativeClick.
     */
    fun showConfirmDialog(
        context: Context,
        cancelAble: Boolean,
        canceledOnTouchOutside: Boolean,
        positiveButtonText: String,
        negativeButtonText: String,
        message: String?,
        title: String,
        positiveClick: (View) -> Unit,
        negativeClick: () -> Unit
    ) {
        showAlert(context, cancelAble, canceledOnTouchOutside, positiveButtonText, negativeButtonText, message, title, positiveClick, negativeClick)
    }

    private fun showAlert(
        context: Context,
        cancelAble: Boolean,
        canceledOnTouchOutside: Boolean,
        positiveButtonText: String,
        negativeButtonText: String?,
        message: String?,
        title: String,
        positiveClick: (View) -> Unit,
        negativeClick: (() -> Unit)?
    ) {
        dismissDialog()
        if (context is Activity && context.isFinishing) return
        val binding = AlertViewBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelAble)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.okButton.text = positiveButtonText
        binding.okButton.setOnClickListener { positiveClick(it) }
        if (negativeClick == null) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.text = negativeButtonText
            binding.cancelButton.setOnClickListener {
                dismissDialog()
                negativeClick()
            }
        }
        alertDialog = dialog
        dialog.show()
    }

    fun dismissDialog() {
        alertDialog?.let { if (it.isShowing) it.dismiss() }
        alertDialog = null
    }

    /**
     * Closes the alert and the loading overlay the activity may still show.
     */
    fun dismissAll(activity: Activity) {
        dismissDialog()
        hideLoading()
    }

    /**
     * A compact count: 999, 1K, 1.2K, 3.4M, 2B (one decimal, rounded down). null reads as 0.
     */
    fun formatCount(count: Int?): String {
        val value = count ?: 0
        if (value < 1000) return value.toString()
        val (unit, suffix) = when {
            value >= 1_000_000_000 -> 1_000_000_000L to "B"
            value >= 1_000_000 -> 1_000_000L to "M"
            else -> 1000L to "K"
        }
        val tenths = value * 10L / unit
        return if (tenths % 10 == 0L) "${tenths / 10}$suffix" else "${tenths / 10}.${tenths % 10}$suffix"
    }

    /**
     * Epoch milliseconds of a server date, "yyyy-MM-dd HH:mm:ss" in UTC.
     */
    fun toMillis(date: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(date)!!.time
    }

    /**
     * A new file name: the current time in milliseconds followed by extension (e.g. ".mp4").
     */
    fun generateFileName(extension: String): String {
        return "${System.currentTimeMillis()}$extension"
    }

    /**
     * The path of a new file in the app's download and cache folder.
     */
    fun getFilePath(extension: String): String {
        val folder = File(AppConstants.downloadsPath)
        folder.mkdirs()
        return File(folder, generateFileName(extension)).absolutePath
    }

    /**
     * Copies the content behind uri into a new file (see getFilePath).
     */
    fun getFileFromUri(context: Context, uri: Uri, extension: String): File {
        val file = File(getFilePath(extension))
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /**
     * The tree URI of the folder chosen for downloads, "" while none is chosen.
     */
    fun getFolderUri(context: Context): String {
        return preferences(context).getString(AppConstants.keyFolderUri, "") ?: ""
    }

    fun saveFolderUri(context: Context, uri: String) {
        preferences(context).edit().putString(AppConstants.keyFolderUri, uri).apply()
    }

    /**
     * Forgets the chosen folder (e.g. after it was deleted) and gives up its access grant.
     */
    fun clearFolderUri(context: Context, uri: Uri) {
        try {
            context.contentResolver.releasePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (e: SecurityException) {
            Log.d("MyTag", "clearFolderUri: no grant held for $uri")
        }
        preferences(context).edit().remove(AppConstants.keyFolderUri).apply()
    }

    /**
     * Lets the user choose a download folder; the tree URI comes back to the activity's
     * onActivityResult with requestCode.
     */
    fun openFolderPicker(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        activity.startActivityForResult(intent, requestCode)
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE)

    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Opens url in the browser; a null or blank url does nothing.
     */
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Builds the screen anew from its own intent, as a fresh start does; recreate() would restore
     * its fragments through their no-argument constructors, without the values they were made with.
     */
    fun restartActivity(activity: Activity) {
        activity.finish()
        activity.startActivity(activity.intent)
    }

    /**
     * Gives view the height of the status bar, for screens that draw behind it.
     */
    fun setStatusBarPadding(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            view.layoutParams.height = activity.resources.getDimensionPixelSize(id)
            view.requestLayout()
        }
    }

    /**
     * Makes topBar the activity's action bar when it is a Toolbar; its own views show the title.
     */
    fun setupToolbar(activity: AppCompatActivity, topBar: View) {
        if (topBar is Toolbar) {
            activity.setSupportActionBar(topBar)
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Loads a banner into container when ads are on: Facebook Audience Network when it is the
     * chosen network, AdMob otherwise. The container is hidden when no ad comes.
     */
    fun loadAd(activity: Activity, container: LinearLayout) {
        if (!AppConstants.showAds) return
        container.removeAllViews()
        if (AppConstants.showFacebook) {
            val adView = com.facebook.ads.AdView(activity, AppConstants.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50)
            container.addView(adView)
            val listener = object : com.facebook.ads.AdListener {
                override fun onError(ad: Ad, adError: AdError) {
                    Log.d("MyTag", "loadAd: ${adError.errorMessage}")
                    container.visibility = View.GONE
                }

                override fun onAdLoaded(ad: Ad) {
                    container.visibility = View.VISIBLE
                }

                override fun onAdClicked(ad: Ad) {}
                override fun onLoggingImpression(ad: Ad) {}
            }
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
        } else {
            val adView = AdView(activity)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(AppConstants.bannerId)
            adView.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("MyTag", "loadAd: $loadAdError")
                    container.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                }
            })
            container.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Shows a full-screen AdMob ad when ads are on and one is available.
     */
    fun showAd(activity: Activity) {
        if (!AppConstants.showAds) return
        InterstitialAd.load(activity, AppConstants.interstitialId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    if (!activity.isFinishing) interstitialAd.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("MyTag", "showAd: $loadAdError")
                }
            })
    }

    fun initializeUnityAds(context: Context, listener: IUnityAdsInitializationListener) {
        UnityAds.initialize(context, AppConstants.unityGameId, false, listener)
    }
}
