package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permission checks and requests. A null context has no permission.
 */
object PermissionHelper {

    fun hasPermission(context: Context?, permission: String): Boolean {
        return context != null &&
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The context must be an Activity; the answer arrives in its onRequestPermissionsResult with
     * requestCode.
     */
    fun requestPermissions(context: Context?, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(context as Activity, permissions, requestCode)
    }
}
