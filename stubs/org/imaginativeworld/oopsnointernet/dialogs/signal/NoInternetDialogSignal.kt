// Replacement for Oops-No-Internet's NoInternetDialogSignal (the library is not served): while the lifecycle
// lives it follows the default network through ConnectivityManager, tells the ConnectionCallback, and shows a
// plain AlertDialog with the properties' texts while there is no connection (dismissed when it returns).
package org.imaginativeworld.oopsnointernet.dialogs.signal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.device.NetworkUtils

class NoInternetDialogSignal private constructor(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val properties: DialogPropertiesSignal
) : DefaultLifecycleObserver {

    private val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val handler = Handler(Looper.getMainLooper())
    private var registered = false
    private var dialog: AlertDialog? = null

    // Network callbacks come on a connectivity thread: the state is handled on the main thread.
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            handler.post { onConnectionChanged(true) }
        }

        override fun onLost(network: Network) {
            handler.post { onConnectionChanged(false) }
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!registered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            registered = true
        }
        // Checked again on every start, e.g. back from the settings screens.
        onConnectionChanged(NetworkUtils.isNetworkConnected(activity))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (registered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            registered = false
        }
        handler.removeCallbacksAndMessages(null)
        dialog?.dismiss()
        dialog = null
    }

    private fun onConnectionChanged(isConnected: Boolean) {
        properties.connectionCallback?.hasActiveConnection(isConnected)
        dialog?.dismiss()
        dialog = null
        if (!isConnected && !activity.isFinishing) {
            dialog = buildDialog().show()
        }
    }

    private fun buildDialog(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(activity).setCancelable(properties.cancelable)
        if (NetworkUtils.isAirplaneModeOn(activity)) {
            builder.setTitle(properties.onAirplaneModeTitle)
            if (properties.showAirplaneModeOffButtons) {
                builder.setMessage(properties.onAirplaneModeMessage + "\n\n" + properties.pleaseTurnOffText)
                    .setPositiveButton(properties.airplaneModeOffButtonText) { _, _ ->
                        NetworkUtils.openAirplaneModeSettings(activity)
                    }
            } else {
                builder.setMessage(properties.onAirplaneModeMessage)
            }
        } else {
            builder.setTitle(properties.noInternetConnectionTitle)
            if (properties.showInternetOnButtons) {
                builder.setMessage(properties.noInternetConnectionMessage + "\n\n" + properties.pleaseTurnOnText)
                    .setPositiveButton(properties.wifiOnButtonText) { _, _ -> NetworkUtils.openWifiSettings(activity) }
                    .setNegativeButton(properties.mobileDataOnButtonText) { _, _ -> NetworkUtils.openSettings(activity) }
            } else {
                builder.setMessage(properties.noInternetConnectionMessage)
            }
        }
        return builder
    }

    class Builder(private val activity: Activity, private val lifecycle: Lifecycle) {
        val dialogProperties = DialogPropertiesSignal()

        fun build(): NoInternetDialogSignal = NoInternetDialogSignal(activity, lifecycle, dialogProperties)
    }
}
