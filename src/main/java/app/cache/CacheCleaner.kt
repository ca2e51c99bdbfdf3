/*
 * Deletes the video cache folder of VideoProxyCache through one shared instance that holds the
 * application context rather than the caller's. clear does nothing when the folder is absent and
 * throws IOException when it exists but cannot be removed.
 */
package app.cache

import android.annotation.SuppressLint
import android.content.Context
import java.io.IOException

/**
 * Clears the videos the app keeps on disk (VideoProxyCache).
 */
class CacheCleaner private constructor(private val context: Context) {

    @Throws(IOException::class)
    fun clear() {
        val folder = VideoProxyCache.getInstance(context).folder
        if (folder.exists() && !folder.deleteRecursively()) {
            throw IOException("cannot delete ${folder.path}")
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: CacheCleaner? = null

        @Synchronized
        fun getInstance(context: Context): CacheCleaner {
            return instance ?: CacheCleaner(context.applicationContext).also { instance = it }
        }
    }
}
