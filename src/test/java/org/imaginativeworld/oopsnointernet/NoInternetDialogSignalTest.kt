package org.imaginativeworld.oopsnointernet

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NoInternetDialogSignalTest {

    @Test
    fun networkDownThenUpIsReportedAndTheDialogShownMeanwhile() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val states = mutableListOf<Boolean>()
        val builder = NoInternetDialogSignal.Builder(activity, activity.lifecycle)
        builder.dialogProperties.connectionCallback = object : ConnectionCallback {
            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                states += hasActiveConnection
            }
        }
        builder.dialogProperties.noInternetConnectionTitle = "No internet"
        builder.build()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)

        connectivity.networkCallbacks.toList().forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("No internet", shadowOf(dialog).title)

        connectivity.networkCallbacks.toList().forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, true), states)
        assertFalse(dialog.isShowing)

        controller.destroy()
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}
