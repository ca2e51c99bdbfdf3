package app.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import app.model2.ContestModel
import app.model2.DefaultModel
import backend.BackendServer
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.data.Resource.Status.SUCCESS
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contest (job 51), game stars (job 52) and own videos (job 34) view models against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ContestGamesUserVideosTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("starhero.api", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("starhero.api")
            server.stop()
        }
    }

    private fun <T> ok(live: LiveData<Resource<T>>): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            live.value?.let { assertEquals(it.message, SUCCESS, it.status); return it.data!! }
            Thread.sleep(10)
        }
        throw AssertionError("no reply reached the LiveData")
    }

    @Test
    fun participateTakesEntryStarsAndRefusesTooFew() {
        val vm = ContestViewModel()
        val contest = ok(vm.getContestData("alice", "2")) as ContestModel
        assertEquals("100", contest.entryStars)
        assertFalse(contest.isParticipant)
        assertEquals("You need 100 stars to join this contest", (ok(vm.participateInContest("bob", "2", "100")) as DefaultModel).message)
        assertEquals("400", (ok(vm.participateInContest("alice", "2", contest.entryStars)) as DefaultModel).stars)
        assertTrue((ok(vm.getContestData("alice", "2")) as ContestModel).isParticipant)
    }

    @Test
    fun addUserStarsAddsTheGameStars() {
        val result = ok(PlayGamesViewModel().addUserStars("bob", "5", "Play Game")) as DefaultModel
        assertEquals("success", result.message)
        assertEquals("55", result.stars)
    }

    @Test
    fun userVideosListAndDelete() {
        val vm = UserVideosViewModel()
        assertEquals(listOf("6", "5"), ok(vm.getUserVideos("carol", "bob", 1)).videos.map { it.videoId })
        assertEquals("success", ok(vm.deleteUserVideos("6")).message)
        assertEquals(listOf("5"), ok(vm.getUserVideos("carol", "bob", 1)).videos.map { it.videoId })
    }
}
