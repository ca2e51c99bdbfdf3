/*
 * Checks whether the device's location settings can serve a high-accuracy location request and
 * reports the outcome through LocationCallback. When the GPS provider is already on, the callback
 * gets true at once. Otherwise SettingsClient checks the settings asynchronously. On success the
 * callback gets true. On failure the user is either shown a system resolution dialog or a failure
 * message. The callback is only ever called with true, so a caller waiting for false waits
 * indefinitely. When GPS is off, the context must be an Activity, because the listeners and the
 * resolution dialog cast it to one.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

class LocationHelper(private val context: Context) {

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    /**
     * Updates are preferred every 10000 ms but accepted as often as every 2000 ms.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 10000
        fastestInterval = 2000
    }

    private val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
    private val locationSettings = builder.build()

    fun checkLocationSettings(callback: LocationCallback?) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            callback?.onResult(true)
        } else {
            // The listeners are bound to the Activity, so the Task drops them when that Activity
            // stops.
            settingsClient.checkLocationSettings(locationSettings)
                .addOnSuccessListener(context as Activity) { locationSettingsResponse ->
                    onSettingsSuccess(callback, locationSettingsResponse)
                }
                .addOnFailureListener(context) { exception ->
                    onSettingsFailure(this, exception)
                }
        }
    }

    private fun onSettingsSuccess(callback: LocationCallback?, locationSettingsResponse: LocationSettingsResponse) {
        callback?.onResult(true)
    }

    private fun onSettingsFailure(helper: LocationHelper, e: Exception) {
        // A failure that is not an ApiException throws ClassCastException here. Status codes other
        // than the two below are ignored silently.
        when ((e as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvable = e as ResolvableApiException
                    // The user's answer comes back to the Activity's onActivityResult with request
                    // code 10, not to the callback.
                    resolvable.startResolutionForResult(helper.context as Activity, 10)
                } catch (sendEx: IntentSender.SendIntentException) {
                    Log.i("MyTag", "PendingIntent unable to execute request.")
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                Log.e("MyTag", errorMessage)
                // The message is shown as a FAILED toast through showMessage.
                showMessage(helper.context, errorMessage, "FAILED")
            }
        }
    }

    interface LocationCallback {
        fun onResult(success: Boolean)
    }
}
