/*
 * Tests the settings screen and the stars screens it opens, using module-wide helpers.
 * launchIntent presets login preferences and runs Splash, while next and nextIntent pass each
 * started intent on and check its target. settings drives MainActivity's profile tab to
 * SettingsActivity once the first video view has been counted. dialogText, tapOk and toastText
 * read the app's alerts and toasts, stars re-reads a balance from the server, and rows lays a
 * RecyclerView out by hand. Each test compares what the screens show with what the server then
 * reports, sharing one TestServer rule.
 */
package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.ProfileFragment
import app.viewmodels.UserProfileViewModel
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A getter, so every use sees the application Robolectric made for the test now running.
 */
private val app get() = RuntimeEnvironment.getApplication()

/** Starts the screen the last one asked for, checking it is the expected one. */
internal fun <T : Activity> next(from: Activity, screen: Class<T>): T = Robolectric.buildActivity(screen, nextIntent(from, screen)).setup().get()

/**
 * nextStartedActivity takes the intent off the shadow's list, so each call consumes one start; a
 * null component fails the check.
 */
internal fun nextIntent(from: Activity, screen: Class<*>): Intent {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return intent
}

/** Splash as the launcher (or a link, or a notice) opens it, logged in as user; the screen it goes on to. */
internal fun <T : Activity> launch(user: String, screen: Class<T>, link: String? = null): T =
    Robolectric.buildActivity(screen, launchIntent(user, screen, link)).setup().get()

internal fun launchIntent(user: String, screen: Class<*>, link: String? = null, extras: Intent.() -> Unit = {}): Intent {
    // The device id differs per user ("device-bob" for bob), so users started within one test do
    // not share one.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-$user")
    PreferenceStore.setUsername(app, user)
    PreferenceStore.setLoggedIn(app, true)
    PreferenceStore.setLanguageSelected(app, true)
    val intent = Intent(app, Splash::class.java)
    // A link turns the launch into ACTION_VIEW with the link as data. extras then runs with the
    // intent as receiver, so callers can add their own extras before Splash is built.
    if (link != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
    intent.extras()
    val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
    // Only once Splash is finishing is its next start read and checked against screen.
    until { splash.isFinishing }
    return nextIntent(splash, screen)
}

/** MainActivity's profile tab, then its menu button: the settings screen with the loaded profile's extras. */
internal fun settings(user: String): SettingsActivity {
    // The home feed counts the view of the video it plays first, a star for the watcher (once a video). The profile
    // is opened once the server has counted it, so that its star count is the user's stars and no later one.
    val viewed = AtomicBoolean()
    // The client is rebuilt with one more interceptor. It sets the flag only after proceed has
    // returned the server's response, so viewed means the view was counted, not merely sent.
    AndroidNetworking.initialize(app, AndroidNetworking.client().newBuilder().addInterceptor { chain ->
        chain.proceed(chain.request()).also { if (chain.request().url.encodedPath.endsWith("/updateVideoViews")) viewed.set(true) }
    }.build())
    val main = launch(user, MainActivity::class.java)
    until { viewed.get() }
    main.findViewById<View>(R.id.myProfileImg).performClick()
    val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    // The profile's username reads "@" plus the user ("@bob") once its data is loaded; only then
    // is the menu tapped.
    until { profile.myProfileView.usernameTxt.text.toString() == "@$user" }
    profile.myProfileView.menuBtn.performClick()
    return next(main, SettingsActivity::class.java)
}

/** The message of the alert on screen (null while none, or the loading overlay, shows). */
internal fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.messageText)?.text?.toString()
/**
 * Clicks okTxt on the latest dialog whether or not it is still showing; callers first wait for
 * dialogText to match.
 */
internal fun tapOk() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.okTxt).performClick()

internal fun toastText(): String {
    // Reads the latest toast's custom ViewGroup of TextViews, joining their texts with single
    // spaces.
    val view = ShadowToast.getLatestToast().view as ViewGroup
    return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
}

internal fun stars(user: String): Int {
    // Asks for the user's own profile, as both viewer and viewed, and waits for the LiveData to
    // hold the answer.
    val live = UserProfileViewModel().getProfileData(user, user)
    until { live.value != null }
    return live.value!!.data!!.userStars.toInt()
}

internal fun rows(list: RecyclerView, count: Int): List<View> {
    until { list.adapter?.itemCount == count }
    // measure(0, 0) passes UNSPECIFIED specs, and layout gives a 1000 by 4000 pixel box, forcing a
    // layout pass now so the holders at each position are bound.
    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
    return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Settings, refer code, invite, gifts, withdrawal and "about stars" from the app's start. */
@RunWith(RobolectricTestRunner::class)
class StarsTest {
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    @Test
    fun referCodeAddsStarsOnceEmptyAndSecondRefused() {
        val screen = settings("bob")
        val before = screen.binding.userStarsTxt.text.toString().toInt()
        // An empty code is refused on the screen itself, with the field's error.
        screen.binding.applyReferCodeBtn.performClick()
        assertEquals(app.getString(R.string.enter_refer_code), screen.binding.applyReferCodeET.error)

        screen.binding.applyReferCodeET.setText("ALICE100")
        screen.binding.applyReferCodeBtn.performClick()
        // The success alert must mention the 25 stars the code adds; after OK the shown balance is
        // before + 25, so 40 becomes 65.
        until { dialogText()?.contains("25") == true }
        tapOk()
        assertEquals("${before + 25}", screen.binding.userStarsTxt.text.toString())
        assertEquals(View.GONE, screen.binding.applyReferCodeLayout.visibility)
        screen.binding.redeemBtn.performClick()
        // Redeem passes the updated balance on as the keyUserStars extra, with 0 if it is absent.
        assertEquals(before + 25, shadowOf(screen).nextStartedActivity.getIntExtra(AppConstants.keyUserStars, 0))

        // A fresh SettingsActivity is built from the same intent, so only the server can refuse
        // the second code.
        val again = Robolectric.buildActivity(SettingsActivity::class.java, screen.intent).setup().get()
        again.binding.applyReferCodeET.setText("CAROL300")
        val toasts = ShadowToast.shownToastCount()
        again.binding.applyReferCodeBtn.performClick()
        // Toasts are counted before the tap, so an earlier toast cannot end the wait.
        until { ShadowToast.shownToastCount() > toasts }
        assertTrue(toastText().contains("already used"))
        // The server balance is still before + 25: the refused code added nothing.
        assertEquals(before + 25, stars("bob"))
    }

    @Test
    fun settingsSwitchLinksClearCacheAndLogOut() {
        val screen = settings("carol")
        screen.binding.autoSlideVideoBtn.performClick()
        // The row toggles both the stored preference and the visible checkbox.
        assertTrue(PreferenceStore.isAutoSlide(app) && screen.binding.autoSlideCheckbox.isChecked)
        screen.binding.privacyPolicyBtn.performClick()
        // The policy link is the server's base URL with "/api/" swapped for the media page, so a
        // base ending in /api/ gives one ending in /media/policy.html.
        assertEquals(server.baseUrl().replace("/api/", "/media/policy.html"), shadowOf(screen).nextStartedActivity.dataString)

        // A file planted in cacheDir must be gone after clearing.
        val cached = java.io.File(app.cacheDir, "old.tmp").apply { writeText("x") }
        screen.binding.clearCacheBtn.performClick()
        assertFalse(cached.exists())
        assertTrue(toastText().contains(app.getString(R.string.cache_cleared_success)))

        // Logout must clear both login preferences, leaving the username as an empty string, then
        // start MainActivity and finish settings.
        screen.binding.logoutBtn.performClick()
        assertFalse(PreferenceStore.isLoggedIn(app))
        assertEquals("", PreferenceStore.getUsername(app))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun inviteSharesTheUsersOwnReferCodeLink() {
        val screen = settings("dave")
        screen.binding.inviteEarnBtn.performClick()
        val invite = next(screen, InviteUserActivity::class.java)
        assertEquals("DAVE400", invite.binding.referCodeTxt.text.toString())
        invite.binding.otherShare.performClick()
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual share intent
        // carrying the text.
        val shared = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text itself is the assertion message, so a failure shows what was shared.
        assertTrue(text, text.contains("My Refer Code : DAVE400") && text.contains("https://invite.example/app/?user=dave"))
    }

    @Test
    fun giftRedeemsIntoStars() {
        val screen = settings("bob")
        val before = stars("bob")
        screen.binding.myGiftsBtn.performClick()
        val gifts = next(screen, UserGiftsActivity::class.java)
        // One gift, from alice; tapping the sender's name opens her profile through the USERNAME
        // extra.
        val row = rows(gifts.binding.recyclerView, 1)[0]
        assertEquals("@alice", row.findViewById<TextView>(R.id.receivedFromTxt).text.toString())
        row.findViewById<View>(R.id.receivedFromTxt).performClick()
        assertEquals("alice", shadowOf(gifts).nextStartedActivity.getStringExtra("USERNAME"))

        row.findViewById<View>(R.id.redeemGiftBtn).performClick()
        until { dialogText() == app.getString(R.string.gift_redeem_success_message) }
        tapOk()
        // rows re-reads the list after the redeem, where the gift no longer offers its button; the
        // server balance must rise by exactly 10.
        assertEquals(View.GONE, rows(gifts.binding.recyclerView, 1)[0].findViewById<View>(R.id.redeemGiftBtn).visibility)
        assertEquals(before + 10, stars("bob"))
    }

    @Test
    fun withdrawalRefusedWithoutDetailsBelowLimitOrOverBalanceAndShownInHistory() {
        val bob = settings("bob")
        bob.binding.redeemBtn.performClick()
        val poor = next(bob, RedeemActivity::class.java)
        poor.binding.redeemBtn.performClick()
        // Details are required first; with them filled, bob's attempt brings the alert whose
        // message ends with the 100-star limit.
        assertEquals(app.getString(R.string.enter_details), poor.binding.detailsET.error)
        poor.binding.detailsET.setText("bob@upi")
        poor.binding.redeemBtn.performClick()
        assertTrue(dialogText()!!.endsWith("100 " + app.getString(R.string.stars)))

        val alice = settings("alice")
        alice.binding.redeemBtn.performClick()
        val redeem = next(alice, RedeemActivity::class.java)
        val methods = listOf(redeem.binding.paytmCheckbox, redeem.binding.googlePayCheckbox, redeem.binding.phonePayCheckbox, redeem.binding.upiCheckbox)
        val hints = listOf(R.string.enter_paytm_number, R.string.enter_googlepay_number, R.string.enter_phonepay_number, R.string.enter_upi_id)
        // Methods are ticked in the order 3, 1, 2, 0, then 3 again. After each tick only that box
        // is checked and the details hint follows it, so the boxes act as one choice and returning
        // to an earlier one works.
        for (i in listOf(3, 1, 2, 0, 3)) {
            methods[i].isChecked = true
            assertEquals(listOf(i), methods.indices.filter { methods[it].isChecked })
            assertEquals(app.getString(hints[i]), redeem.binding.detailsET.hint.toString())
        }
        // Read before redeeming, because the whole balance is withdrawn: the history row must show
        // it and the server must be left at 0.
        val balance = stars("alice")
        redeem.binding.detailsET.setText("alice@upi")
        redeem.binding.redeemBtn.performClick()
        until { dialogText() == app.getString(R.string.redeem_success) }
        tapOk()
        val row = rows(redeem.binding.recyclerView, 1)[0]
        // UPI was the last method ticked, at index 3.
        assertTrue(row.findViewById<TextView>(R.id.methodTxt).text.endsWith("UPI"))
        assertTrue(row.findViewById<TextView>(R.id.starsTxt).text.endsWith("$balance"))
        assertEquals(0, stars("alice"))

        // The settings screen still holds the old balance: the server refuses it.
        alice.binding.redeemBtn.performClick()
        val stale = next(alice, RedeemActivity::class.java)
        stale.binding.detailsET.setText("alice@upi")
        // Toasts are counted first, so only a toast raised by this tap ends the wait.
        val toasts = ShadowToast.shownToastCount()
        stale.binding.redeemBtn.performClick()
        until { ShadowToast.shownToastCount() > toasts }
        assertTrue(toastText().contains("enough stars"))
    }

    @Test
    fun aboutStarsLinkShowsTheSettingsText() {
        // Launched from Splash with a link rather than a tap; the link must land on
        // WalletActivity, whose HTML text view shows the stars text.
        val wallet = launch("carol", WalletActivity::class.java, "https://invite.example/app/?aboutStars")
        assertTrue(wallet.binding.htmlTextView.text.startsWith("Earn stars"))
    }
}
