/*
 * Exercises ContestActivity and PlayGamesActivity against a class-wide TestServer: joining a
 * contest for its star fee, a finished contest's winners list, and a web game whose countdown
 * follows page loading and the activity's pause and resume. Star balances are read before and
 * after each action so that the fee and the reward are checked as exact differences.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import app.prefs.AppConstants
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The contest and game screens from the app's start: a contest link, a game notice. */
@RunWith(RobolectricTestRunner::class)
class ContestGameScreensTest {
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The contest number is carried in the link's query, and the share text must repeat this same
     * link.
     */
    private val link = "https://invite.example/app/?contest=2"

    private fun contest(user: String): ContestActivity {
        // Each call opens a new screen for the given user and waits until contest 2's hashtag has
        // loaded, so callers act on a filled screen.
        val screen = launch(user, ContestActivity::class.java, link)
        until { screen.binding.hashtagTxt.text.toString() == "#music" }
        return screen
    }

    @Test
    fun participatingTakesTheEntryStarsAndTooFewAreRefused() {
        val bob = contest("bob")
        bob.binding.participateBtn.performClick()
        // A user without 100 stars is refused with a dialog naming the required amount.
        until { dialogText() == "You need 100 stars to join this contest" }

        val alice = contest("alice")
        val before = stars("alice")
        assertEquals("100 " + app.getString(R.string.stars), alice.binding.entryFeeTxt.text.toString())
        alice.binding.participateBtn.performClick()
        until { dialogText() == app.getString(R.string.you_have_success_enter_contest) }
        tapOk()
        // Joining takes exactly the 100-star fee shown on the screen.
        assertEquals(before - 100, stars("alice"))
        val reopened = contest("alice")
        // Once joined, a reopened screen no longer offers to participate.
        assertEquals(View.GONE, reopened.binding.participateBtn.visibility)

        reopened.binding.shareBtn.performClick()
        // The share goes through a chooser, so the text is read from the intent wrapped in
        // EXTRA_INTENT.
        val text = shadowOf(reopened).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("#music") && text.contains("Contest Link : $link"))
    }

    @Test
    fun finishedContestsWinnerOpensTheProfile() {
        // Contest 3 is opened from a URL extra rather than an id. It is finished, so the action
        // buttons are hidden and the winners are listed.
        val screen = Robolectric.buildActivity(ContestActivity::class.java,
            Intent(app, ContestActivity::class.java).putExtra(AppConstants.keyContestUrl, "https://invite.example/app/?contest=3")).setup().get()
        val row = rows(screen.binding.winnersRecyclerView, 2)[0]
        assertEquals(View.GONE, screen.binding.btnLayout.visibility)
        row.performClick()
        // Tapping a winner opens that user's profile, with the username passed as USERNAME.
        assertEquals("bob", shadowOf(screen).nextStartedActivity.getStringExtra("USERNAME"))
    }

    @Test
    fun gameTimerPausesWithThePageAndItsEndAddsTheStars() {
        // The game page URL is built from the server's base URL by swapping /api/ for
        // /media/game.html.
        val game = server.baseUrl().replace("/api/", "/media/game.html")
        val controller = Robolectric.buildActivity(PlayGamesActivity::class.java, launchIntent("bob", PlayGamesActivity::class.java) {
            putExtra(AppConstants.keyNoticeAction, AppConstants.gameTab).putExtra(AppConstants.keyNoticeUrl, game)
        }).setup()
        val screen = controller.get()
        val before = stars("bob")
        // Before play a dialog announces the 10-star reward.
        assertTrue(dialogText()!!.contains("10 " + app.getString(R.string.stars)))
        tapOk()
        val web = shadowOf(screen.binding.webView)
        assertEquals(game, web.lastLoadedUrl)
        val client = web.webViewClient
        fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

        client.onPageStarted(screen.binding.webView, game, null)
        val shown = screen.binding.timerTxt.text.toString()
        advance(35)
        // While the page is still loading the timer does not move, even over 35 s.
        assertEquals(shown, screen.binding.timerTxt.text.toString())
        client.onPageFinished(screen.binding.webView, game)
        advance(10)
        controller.pause()
        // After 10 s of counting, pausing must freeze the shown value.
        val paused = screen.binding.timerTxt.text.toString()
        advance(35)
        assertEquals(paused, screen.binding.timerTxt.text.toString())
        controller.resume()
        // The shown value is read as the number of seconds left, and one extra second makes sure
        // the timer has reached "00".
        advance(paused.toLong() + 1)
        assertEquals("00", screen.binding.timerTxt.text.toString())
        until { dialogText()?.startsWith(app.getString(R.string.you_have_success_received)) == true }
        // The game's end adds exactly the announced 10 stars.
        assertEquals(before + 10, stars("bob"))
    }
}
