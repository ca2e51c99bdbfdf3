/*
 * Checks the dialog helpers' compact number and date formatting, and how the loading dialog and
 * the confirm dialog behave together under Robolectric. The confirm dialog is shown while the
 * loader is up, and then the loader is hidden. The test then checks that the alert is still
 * showing, has its title, and passes both button taps to the caller's callbacks.
 */
package app.util

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valleren.starherowe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    @Test
    fun countsAreCompactWithOneDecimalRoundedDown() {
        // Inputs map pairwise to the expected strings. 1250 gives "1.2K", and 999_999 gives
        // "999.9K" rather than "1M", so the decimal is cut rather than rounded; null gives "0".
        assertEquals(
            listOf("0", "999", "1K", "1.2K", "999.9K", "1.5M", "2.1B"),
            listOf(null, 999, 1000, 1250, 999_999, 1_500_000, 2_100_000_000).map { DialogUtils.formatCount(it) }
        )
    }

    @Test
    fun serverDatesAreReadAsUtc() {
        // The expected value is the epoch milliseconds of that wall-clock time taken in UTC, so
        // the test fails if parsing uses the machine's local zone.
        assertEquals(1704448800000L, DialogUtils.toMillis("2024-01-05 10:00:00"))
    }

    /** GiftSheetFragment shows its alert and then hides the loader: the alert must stay. */
    @Test
    fun loaderAndAlertCloseApartAndTheButtonsReachTheCaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // The loader goes up first so that hideLoading has a dialog of its own to close; closing
        // it must leave the later alert alone.
        DialogUtils.showLoading(activity, true, false)
        DialogUtils.showConfirmDialog(activity, true, false, "Share", "Cancel", "ready", "Share video",
            { clicks += "ok" }, { clicks += "cancel" })
        // Read before hideLoading, while the latest dialog is still the alert and not the loader.
        val alert = ShadowDialog.getLatestDialog()
        DialogUtils.hideLoading()
        assertTrue(alert.isShowing)

        assertEquals("Share video", alert.findViewById<TextView>(R.id.titleTxt).text.toString())
        alert.findViewById<View>(R.id.okTxt).performClick()
        // The OK tap records "ok" without closing the alert; only the cancel tap is expected to
        // close it.
        assertTrue(alert.isShowing)
        alert.findViewById<View>(R.id.cancelTxt).performClick()
        // Idling the main looper runs the dismissal posted by the cancel tap before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok", "cancel"), clicks)
        assertFalse(alert.isShowing)
    }
}
