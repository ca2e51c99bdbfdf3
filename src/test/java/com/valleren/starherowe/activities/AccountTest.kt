/*
 * Drives LoginFragment, SignUpFragment, EditProfile and Advertisement against the replacement
 * server. The test class itself serves as the fragments' callback interface, so onProfileUpdated
 * sets a flag that the tests read. host places a fragment in a bare AppCompatActivity. submit
 * fills fields, taps, and waits until the screen finishes or a new toast appears. profile reads
 * back what the server stored.
 */
package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.model2.ProfileModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.LoginFragment
import app.ui.SignUpFragment
import app.viewmodels.UserProfileViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Login, sign-up, profile editing and the start-up advertisement against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : LoginFragment.LoginInterface, SignUpFragment.SignUpInterface {

    /**
     * One server serves the whole class, so users created or edited here (frank, bob) stay on it
     * for the later tests.
     */
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    private var profileUpdated = false
    override fun onSignUpClicked() {}
    override fun onLoginClicked() {}
    override fun onProfileUpdated(value: Boolean) { profileUpdated = value }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * commitNow attaches the fragment synchronously, so its views can be found as soon as host
     * returns.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** Types into the fields with these ids and taps the button; the answer ends the screen or shows a toast. */
    private fun submit(activity: Activity, button: Int, vararg fields: Pair<Int, String>) {
        fields.forEach { (id, text) -> activity.findViewById<TextView>(id).text = text }
        // The toast count is taken before the tap, so only a toast raised by this submit ends the
        // wait.
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<android.view.View>(button).performClick()
        until { activity.isFinishing || ShadowToast.shownToastCount() > toasts }
    }

    private fun toastText(): String {
        // The toast carries a custom view; its text is joined from its children, each cast to
        // TextView.
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    private fun profile(username: String): ProfileModel {
        // A fresh view model is used, so the check sees what the server kept rather than what the
        // screen shows.
        val live = UserProfileViewModel().getProfileData(username, username)
        until { live.value != null }
        return live.value!!.data!!
    }

    @Test
    fun signUpThenLogIn() {
        val signUp = host(SignUpFragment.newInstance(this))
        // A successful sign-up ends the host activity and stores the username.
        submit(signUp, R.id.signUpButton, R.id.usernameETSignUp to "frank", R.id.passwordETSignUp to "frank123")
        assertTrue(signUp.isFinishing)
        assertEquals("frank", PreferenceStore.getUsername(app))

        // Only the stored login state is cleared, and the flag is reset, so the login that follows
        // must set both again itself.
        PreferenceStore.setLoggedIn(app, false)
        profileUpdated = false
        val login = host(LoginFragment.newInstance(this))
        submit(login, R.id.signInButton, R.id.usernameETSignIn to "frank", R.id.passwordETSignIn to "frank123")
        assertTrue(PreferenceStore.isLoggedIn(app))
        assertTrue(profileUpdated)
        // The host starts again, so the main screen rebuilds its pages logged in.
        assertEquals(AppCompatActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = host(LoginFragment.newInstance(this))
        submit(login, R.id.signInButton, R.id.usernameETSignIn to "alice", R.id.passwordETSignIn to "wrong")
        // The toast shows the server's own message, and nothing else changes: the screen stays,
        // the user is not logged in, and no profile callback fires.
        assertTrue(toastText().contains("Invalid username or password"))
        assertFalse(login.isFinishing || PreferenceStore.isLoggedIn(app) || profileUpdated)
    }

    @Test
    fun emptyPasswordIsRefused() {
        val login = host(LoginFragment.newInstance(this))
        login.findViewById<TextView>(R.id.usernameETSignIn).text = "alice"
        // There is no wait here: the empty password is refused on the screen itself, with the
        // error set on the password field.
        login.findViewById<android.view.View>(R.id.signInButton).performClick()
        assertEquals(app.getString(R.string.enter_password), login.findViewById<TextView>(R.id.passwordETSignIn).error)
        assertFalse(login.isFinishing)
    }

    @Test
    fun editProfileSavesNameBioAndPicture() {
        PreferenceStore.setUsername(app, "bob")
        val controller = Robolectric.buildActivity(EditProfile::class.java).setup()
        val screen = controller.get()
        // Waiting for the loaded first name ensures the values typed below are set after the
        // server's values have filled the form.
        until { screen.findViewById<TextView>(R.id.firstNameET).text.toString() == "Bob" }
        val picture = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.findViewById<android.view.View>(R.id.userProfileImg).performClick()
        // Tapping the picture starts an activity for a result. The test answers it with a file URI
        // of three bytes, as a picker would.
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Saving sets RESULT_OK, and the server then holds the new names and bio.
        submit(screen, R.id.saveTxt, R.id.firstNameET to "Robert", R.id.lastNameET to "Stone", R.id.bioET to "Hello")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = profile("bob")
        assertEquals(listOf("Robert", "Stone", "Hello"), listOf(saved.firstName, saved.lastName, saved.bio))
        // The picture was uploaded, since the stored address is under the server's /media/upload
        // path.
        assertTrue(saved.profilePic!!.contains("/media/upload"))
    }

    @Test
    fun editProfileRefusesAnEmptyName() {
        PreferenceStore.setUsername(app, "alice")
        val screen = Robolectric.buildActivity(EditProfile::class.java).setup().get()
        until { screen.findViewById<TextView>(R.id.firstNameET).text.toString() == "Alice" }
        // A name of one space is refused like an empty one: an error is shown on the field, and
        // the server keeps "Alice".
        screen.findViewById<TextView>(R.id.firstNameET).text = " "
        screen.findViewById<android.view.View>(R.id.saveTxt).performClick()
        assertNotNull(screen.findViewById<TextView>(R.id.firstNameET).error)
        assertFalse(screen.isFinishing)
        assertEquals("Alice", profile("alice").firstName)
    }

    @Test
    fun advertisementGoesOnToMainAfterItsSeconds() {
        // The seconds are global state in AppConstants. idleFor moves the looper's clock without
        // real waiting: after 2 seconds the screen is still open, and after a 3rd it finishes and
        // opens MainActivity.
        AppConstants.showAdvertisementForSeconds = 3
        val ad = Robolectric.buildActivity(Advertisement::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ad.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ad.isFinishing)
        assertEquals("com.valleren.starherowe.activities.MainActivity", shadowOf(ad).nextStartedActivity.component!!.className)
    }
}
