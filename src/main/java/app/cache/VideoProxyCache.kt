package app.cache

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * A local copy of each video the feed plays: one file per URL, named by a stable key of the URL.
 * getProxyUrl gives the file's URI once the copy is complete; until then it gives the URL itself
 * and fetches the copy in the background.
 */
class VideoProxyCache private constructor(context: Context) {

    val folder = File(context.cacheDir, "video-cache")
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val fetching = ConcurrentHashMap.newKeySet<String>()

    fun isCached(url: String?): Boolean {
        return url != null && fileFor(url).exists()
    }

    fun getProxyUrl(url: String?): String {
        if (url == null) return ""
        val file = fileFor(url)
        if (file.exists()) return Uri.fromFile(file).toString()
        if (url.startsWith("http") && fetching.add(url)) {
            executor.execute {
                try {
                    fetch(url, file)
                } catch (e: IOException) {
                    Log.d("MyTag", "VideoProxyCache: $url not cached: ${e.message}")
                } finally {
                    fetching.remove(url)
                }
            }
        }
        return url
    }

    /**
     * Writes to a part file first, so a file under the key is always a whole video.
     */
    private fun fetch(url: String, file: File) {
        folder.mkdirs()
        val part = File(folder, file.name + ".part")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            part.outputStream().use { response.body!!.byteStream().copyTo(it) }
        }
        if (!part.renameTo(file)) throw IOException("cannot keep ${file.name}")
    }

    private fun fileFor(url: String) = File(folder, keyOf(url))

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoProxyCache? = null

        @Synchronized
        fun getInstance(context: Context): VideoProxyCache {
            return instance ?: VideoProxyCache(context.applicationContext).also { instance = it }
        }

        /**
         * The MD5 of the URL in hex, plus the extension of the URL's path (".mp4") if it has one.
         */
        fun keyOf(url: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
            val hex = digest.joinToString("") { "%02x".format(it) }
            val name = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
            val extension = name.substringAfterLast('.', "")
            return if (extension.isEmpty() || extension.length > 4) hex else "$hex.$extension"
        }
    }
}
