/*
 * Opens ContestActivity under Robolectric with only a contest id extra, and passes once the
 * hashtag shows the text the test server holds for contest 1.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import app.prefs.AppConstants
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A push notice hands ContestActivity only a contest id (no link): the contest still loads. */
@RunWith(RobolectricTestRunner::class)
class ContestByIdTest {
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    @Test
    fun contestOpenedByIdAloneLoads() {
        // No contest URL extra is set, so loading must work from the id alone.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContestActivity::class.java).putExtra(AppConstants.keyContestId, "1")
        val activity = Robolectric.buildActivity(ContestActivity::class.java, intent).setup().get()
        until { activity.binding.hashtagTxt.text.toString() == "#dance" }
    }
}
