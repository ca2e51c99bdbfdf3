package com.valleren.starherowe.activities

import android.content.Intent
import android.os.Looper
import app.prefs.AppConstants
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push notice hands ContestActivity only a contest id (no link): the contest still loads (jobs 5, 51). */
@RunWith(RobolectricTestRunner::class)
class ContestByIdTest {
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.start(0); System.setProperty("starhero.api", server.baseUrl()) }
        @AfterClass @JvmStatic fun stop() { System.clearProperty("starhero.api"); server.stop() }
    }

    @Test
    fun contestOpenedByIdAloneLoads() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContestActivity::class.java).putExtra(AppConstants.keyContestId, "1")
        val activity = Robolectric.buildActivity(ContestActivity::class.java, intent).setup().get()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.binding.hashtagTxt.text.toString() == "#dance") return
            Thread.sleep(10)
        }
        assertEquals("#dance", activity.binding.hashtagTxt.text.toString())
    }
}
