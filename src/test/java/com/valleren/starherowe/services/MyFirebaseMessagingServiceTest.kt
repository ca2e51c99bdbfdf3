/*
 * Delivers push messages straight to the service under Robolectric and inspects what the shadow
 * NotificationManager recorded. The first test checks the title and the tap intent. It then starts
 * Splash with that intent and expects ContestActivity with the contest id taken from the message's
 * URL field. The second test sends a data-only message with a picture on the test server and a
 * redirect action. It checks the text, the attached picture and the link carried by the tap
 * intent.
 */
package com.valleren.starherowe.services

import android.app.NotificationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationCompat
import app.prefs.AppConstants
import com.google.firebase.messaging.RemoteMessage
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.activities.ContestActivity
import com.valleren.starherowe.activities.Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message is shown as a notification whose tap goes through Splash to its action. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    companion object {
        /**
         * One TestServer serves both tests; the second builds its image URL from the server's
         * baseUrl.
         */
        @ClassRule @JvmField val server = TestServer()
    }

    @Test
    fun receivedMessageIsPostedAndItsTapOpensTheContestThroughSplash() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(
            mapOf(AppConstants.keyNoticeAction to AppConstants.contestTab, AppConstants.keyNoticeUrl to "1"),
            RemoteMessage.Notification("Contest", "A new contest is on", null)))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Contest", shadowOf(notification).contentTitle)
        // savedIntent is the Intent the PendingIntent was made from, so the tap target can be
        // checked without sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, intent.component?.className)

        Settings.Secure.putString(service.contentResolver, Settings.Secure.ANDROID_ID, "device1")
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        // Waits up to about 10 s, in 1000 passes of 10 ms, for Splash to finish. Each pass runs
        // the main-looper tasks, and the loop ends as soon as Splash is finishing.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (splash.isFinishing) break
            Thread.sleep(10)
        }
        // nextStartedActivity is the intent Splash started. It must target ContestActivity and
        // carry "1", the value sent under keyNoticeUrl, as the contest id.
        val contest = shadowOf(splash).nextStartedActivity
        assertEquals(ContestActivity::class.java.name, contest.component?.className)
        assertEquals("1", contest.getStringExtra(AppConstants.keyContestId))
    }

    @Test
    fun dataPayloadWithPictureAndRedirectOpensTheLinkDirectly() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Turns the server's .../api/ base into .../media/red.png, an image served by the test
        // server.
        service.onMessageReceived(RemoteMessage(mapOf(AppConstants.keyNoticeTitle to "Hi", AppConstants.keyNoticeMessage to "Text",
            AppConstants.keyNoticeImage to server.baseUrl().replace("api/", "media/red.png"),
            AppConstants.keyNoticeAction to AppConstants.keyRedirect, AppConstants.keyNoticeUrl to "https://example.org/x"), null))
        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        // The notification may not be posted during onMessageReceived itself, so this polls for up
        // to about 10 s. Each pass runs the main looper until one is posted.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.allNotifications.isNotEmpty()) break
            Thread.sleep(10)
        }
        val notification = manager.allNotifications.single()
        assertEquals("Text", shadowOf(notification).contentText)
        // A non-null EXTRA_PICTURE shows the image fetched from the server was attached to the
        // notification.
        assertNotNull(notification.extras.get(NotificationCompat.EXTRA_PICTURE))
        // For the redirect action, the tap intent carries the link as its data.
        assertEquals("https://example.org/x", shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
