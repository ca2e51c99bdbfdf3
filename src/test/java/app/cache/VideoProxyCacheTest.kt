/*
 * Checks the video proxy cache with a real download. One test checks the key it derives from a
 * URL. The other uses a local HTTP server to show that a played URL is first passed through
 * unchanged, is then kept as a file holding the served bytes, and is dropped by the cache cleaner.
 */
package app.cache

import android.net.Uri
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VideoProxyCacheTest {

    @Test
    fun keyIsStablePerUrlAndKeepsTheExtension() {
        val key = VideoProxyCache.keyOf("http://cdn.example/v/12.mp4?token=a")
        assertEquals(key, VideoProxyCache.keyOf("http://cdn.example/v/12.mp4?token=a"))
        // The key is 32 lowercase hex characters followed by the path's extension; the regex
        // requires it to end in .mp4, so the query string is not part of it.
        assertTrue(key.matches(Regex("[0-9a-f]{32}\\.mp4")))
        assertNotEquals(key, VideoProxyCache.keyOf("http://cdn.example/v/13.mp4?token=a"))
    }

    /** The feed plays a video; the share sheet then finds it cached; clearing the cache drops it. */
    @Test
    fun aPlayedVideoIsKeptAsAFileUntilTheCacheIsCleared() {
        val bytes = ByteArray(50_000) { it.toByte() }
        // Binding to port 0 lets the OS pick a free port, which is read back through
        // server.address.port when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v/1.mp4") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val context = RuntimeEnvironment.getApplication()
            val cache = VideoProxyCache.getInstance(context)
            val url = "http://127.0.0.1:${server.address.port}/v/1.mp4"
            // Before anything is cached, getProxyUrl returns the remote URL as it is; the wait
            // below relies on the cache filling after this call.
            assertEquals(url, cache.getProxyUrl(url))
            val deadline = System.currentTimeMillis() + 10_000
            // Polls every 20 ms for up to 10 s; if the deadline passes, the file-scheme assertion
            // below fails rather than the loop hanging.
            while (!cache.isCached(url) && System.currentTimeMillis() < deadline) Thread.sleep(20)

            val proxied = Uri.parse(cache.getProxyUrl(url))
            assertEquals("file", proxied.scheme)
            // The cached file must hold exactly the 50 000 served bytes, each the index wrapped to
            // a byte.
            assertArrayEquals(bytes, File(proxied.path!!).readBytes())

            CacheCleaner.getInstance(context).clear()
            assertFalse(cache.isCached(url))
        } finally {
            server.stop(0)
        }
    }
}
