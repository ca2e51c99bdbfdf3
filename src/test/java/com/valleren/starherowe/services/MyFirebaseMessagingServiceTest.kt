package com.valleren.starherowe.services

import android.app.NotificationManager
import android.os.Looper
import app.prefs.AppConstants
import com.google.firebase.messaging.RemoteMessage
import com.valleren.starherowe.activities.Splash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun receivedMessageIsPostedAndOpensSplashWithTheAction() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(
            mapOf(AppConstants.keyNoticeAction to AppConstants.contestTab, AppConstants.keyNoticeUrl to "42"),
            RemoteMessage.Notification("Contest", "A new contest is on", null)))
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Contest", shadowOf(notification).contentTitle)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, intent.component?.className)
        assertEquals(AppConstants.contestTab, intent.getStringExtra(AppConstants.keyNoticeAction))
        assertEquals("42", intent.getStringExtra(AppConstants.keyNoticeUrl))
    }
}
