/*
 * Sends each view model's request to the replacement server and checks the reply that lands in its
 * LiveData. await drives the main looper through until, and ok also asserts SUCCESS and unwraps
 * the data. The expected values come from the data the server holds. The last three tests point
 * networking at a missing path or a closed port, or download a media file directly.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status.ERROR
import com.valleren.starherowe.data.Resource.Status.SUCCESS
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.ServerSocket

/** The view models through ApiService and the networking replacement, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {

    /**
     * With a ClassRule, the server starts before the first test and stops after the last. All
     * tests share it, so what one test writes can be seen by later ones.
     */
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    /** Runs the main looper until the reply has reached the LiveData. */
    private fun <T> await(live: LiveData<Resource<T>>): Resource<T> {
        // until gives up with an AssertionError after a minute of wall-clock time, so a reply that
        // never comes fails the test rather than hanging it.
        until { live.value != null }
        return live.value!!
    }

    /**
     * The message is the assertion's text, so a failed call reports the server's own message;
     * data!! then throws if a SUCCESS reply carries no data.
     */
    private fun <T> ok(live: LiveData<Resource<T>>): T = await(live).run { assertEquals(message, SUCCESS, status); data!! }

    @Test
    fun settings() {
        assertEquals("100", ok(SplashViewModel().getSettings("alice", "1.0", "token1", "device1")).withdrawalLimit)
    }

    @Test
    fun signUpThenSignIn() {
        assertEquals("success", ok(SignUpViewModel().registerUserWithUsernamePassword("erin", "erin123", "t", "1.0", "Erin", "Lee", "", "d2")).message)
        assertEquals("success", ok(LoginViewModel().loginWithUsernamePassword("erin", "erin123")).message)
    }

    @Test
    fun videoListPages() {
        val vm = HashTagVideosViewModel()
        // Page 1 of "fun" lists videos 6, 3 and 1 in that order. Page 2 has no videos, yet
        // current_page still reports 2.
        assertEquals(listOf("6", "3", "1"), ok(vm.getHashTagVideos("bob", "fun", 1)).videos.map { it.videoId })
        val second = ok(vm.getHashTagVideos("bob", "fun", 2))
        assertEquals(2, second.current_page)
        assertTrue(second.videos.isEmpty())
    }

    @Test
    fun comments() {
        val vm = CommentsViewModel()
        // Adding, reading back and deleting use the same user, video and text, so the delete is
        // matched by the comment's text.
        assertEquals("success", ok(vm.addCommentOnVideo("bob", "2", "Lovely steps")).message)
        assertEquals("Lovely steps", ok(vm.getComments("2", "1")).comments.first().comment)
        assertEquals("success", ok(vm.deleteComment("bob", "2", "Lovely steps")).message)
    }

    @Test
    fun followAndUnfollow() {
        val vm = FollowUsersViewModel()
        ok(vm.followUser("bob", "dave"))
        // The follow is checked from bob's followers and the unfollow from dave's followings, so
        // both sides of the relation are covered.
        assertTrue(ok(vm.getUserFollowers("bob", "bob", "1")).users.any { it.followedByUsername == "dave" })
        ok(vm.unFollowUser("bob", "dave"))
        assertFalse(ok(vm.getUserFollowings("dave", "dave", "1")).users.any { it.username == "bob" })
    }

    @Test
    fun giftsSentAndReceived() {
        // The gift id is taken from the server's own catalogue, so the send does not rely on a
        // fixed id.
        val gift = ok(GiftsViewModel().getGifts()).gifts.first()
        assertEquals("success", ok(GiftsViewModel().sendGiftToUser("alice", "carol", gift.id!!)).message)
        assertEquals("alice", ok(UserGiftsViewModel().getUserGifts("carol", 1)).gifts.first().receivedFromUsername)
    }

    @Test
    fun redeem() {
        val vm = RedeemViewModel()
        // The redeem of 100 must then appear as the first entry of alice's redeem history.
        assertEquals("success", ok(vm.makeRedeem("alice", "100", "upi", "alice@upi")).message)
        assertEquals("100", ok(vm.getRedeemData("alice", 1)).redeems.first().stars)
    }

    @Test
    fun searchUser() {
        assertEquals("alice", ok(SearchUserViewModel().searchUser("ali", 1, "ali")).users.first().username)
    }

    @Test
    fun serverErrorReachesLiveDataAsError() {
        // pointAt reruns the Application's networking setup against the missing/ base, then resets
        // the address property. The request made afterwards gets a 404, whose code must appear in
        // the error message.
        server.pointAt(server.baseUrl() + "missing/")
        val result = await(SplashViewModel().getSettings("alice", "1.0", "token1", "device1"))
        assertEquals(ERROR, result.status)
        assertTrue(result.message, result.message!!.contains("CODE = 404"))
    }

    @Test
    fun unreachableServerReachesLiveDataAsError() {
        // Port 0 asks the system for a free port, and closing the socket at once leaves nothing
        // listening there. The connection fails before any HTTP status, so the code reported is 0.
        val closedPort = ServerSocket(0).use { it.localPort }
        server.pointAt("http://127.0.0.1:$closedPort/api/")
        val result = await(LoginViewModel().loginWithUsernamePassword("alice", "alice123"))
        assertEquals(ERROR, result.status)
        assertTrue(result.message, result.message!!.contains("CODE = 0"))
    }

    @Test
    fun downloadWritesFileAndReportsProgress() {
        val dir = RuntimeEnvironment.getApplication().cacheDir.absolutePath
        var progress = 0L to 0L
        var done = false
        // The file is fetched from the media path next to /api/, through the networking library's
        // download call rather than a view model.
        AndroidNetworking.download(server.baseUrl().replace("/api/", "/media/tone.mp3"), dir, "tone.mp3").setTag("tone").build()
            .setDownloadProgressListener { bytes, total -> progress = bytes to total }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() { done = true }
                override fun onError(anError: ANError) = throw anError
            })
        until { done }
        assertTrue(done)
        // The last progress report must equal the total, and the file on disk must have that
        // length, so the whole body arrived.
        assertEquals(progress.second, progress.first)
        assertEquals(progress.second, File(dir, "tone.mp3").length())
    }
}
