package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import app.cache.CacheCleaner
import app.prefs.PreferenceStore as SharedPrefs
import app.toast.ColorToast
import com.valleren.starherowe.R
import java.io.File
import java.io.IOException

/**
 * Function to check and request permissions, returns true if permission is already granted
 */
fun checkAndRequestPermissions(activity: Activity, requestCode: Int): Boolean {
    // All three permissions must already be granted for true; if any one is missing, all three are
    // requested together.
    return if (PermissionHelper.hasPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) && PermissionHelper.hasPermission(
            activity,
            Manifest.permission.CAMERA
        ) && PermissionHelper.hasPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
    ) {
        true
    } else {
        PermissionHelper.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ), requestCode
        )
        // False means a request is pending, and the answer arrives in the activity's permission
        // result callback with requestCode.
        false
    }
}

/**
 * Function to clear the app's cache
 */
fun clearAppCache(context: Context) {
    try {
        CacheCleaner.getInstance(context).clear()
    } catch (e: IOException) {
        Log.d("MyTag", "onNavigationItemSelected: " + e.message)
    }
}

/**
 * Function to delete a file, or a directory together with everything inside it
 */
fun deleteDir(file: File?): Boolean {
    Log.d("MyTag", "deleteDir: " + file?.path)
    return if (file != null && file.isDirectory) {
        // Children are deleted first because a directory can only be removed once empty. The first
        // failure returns false, and anything already deleted stays deleted.
        for (str in file.list()!!) {
            if (!deleteDir(File(file, str))) {
                return false
            }
        }
        file.delete()
    } else {
        file!!.delete()
    }
}

/**
 * Get the app version name, returns 10.0 as default if no version found
 */
fun getAppVersionName(context: Context) : String {
    return try {
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        "10.0"
    }
}

/**
 * Generate the random string of specified length
 */
fun Context.generateRandomString(length: Int): String {
    // The pool holds 62 characters, so length 8 gives 62^8 possible strings. A length of 0 or less
    // yields an empty string.
    val charPool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { charPool.random() }
        .joinToString("")
}

/**
 * Gets the username, returns Unknown as default if no username found
 */
fun getUsername(context: Context) : String {
    // Both null and empty usernames map to "Unknown".
    return if (SharedPrefs.getUsername(context).isNullOrEmpty()) {
        "Unknown"
    } else {
        SharedPrefs.getUsername(context)
    }
}

fun Window.setWindowFlag(bits: Int, on: Boolean) {
    val layoutParams = attributes
    if (on) {
        layoutParams.flags = layoutParams.flags or bits
    } else {
        // ANDing with the inverted bits clears only those bits. For example, flags 0b1010 with
        // bits 0b0010 become 0b1000.
        layoutParams.flags = layoutParams.flags and bits.inv()
    }
    // The params are assigned back so the window applies the changed flags.
    attributes = layoutParams
}

@Suppress("DEPRECATION")
fun setTransparentStatusBar(window: Window) = with(window) {
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
    // These layout flags let content draw behind the status bar.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // On Lollipop and later the translucent flag is cleared again, so the transparent
        // statusBarColor is used instead of the system scrim.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        statusBarColor = Color.TRANSPARENT
    }
}

fun showMessage(context: Context, message: String, type: String) {
    // The context must be an Activity. type is passed as both the toast type and its title, and
    // the toast stays for 5000 ms.
    ColorToast.show(context as Activity, type, message, type, Gravity.BOTTOM, 5000L, ResourcesCompat.getFont(context, R.font.main_font))
}

/**
 * Deletes the app's cache directory, returns false if it could not be deleted
 */
fun trimCache(context: Context): Boolean {
    try {
        val dir: File? = context.cacheDir
        Log.d("MyTag", "trimCache: " + dir?.path)
        // A missing or non-directory cache dir and any exception all return false.
        if (dir != null && dir.isDirectory) {
            return deleteDir(dir)
        }
    } catch (e: Exception) {
        Log.d("MyTag", "trimCache: " + e.message)
        return false
    }
    return false
}
