package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * Turns a file:// or content:// URI (or a plain path) into a path on the file system.
 */
class UriPathResolver(private val context: Context) {

    /**
     * Returns "" when the URI has no file behind it, e.g. a content URI whose provider shows no
     * path.
     */
    fun resolvePath(uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path ?: ""
        }
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(column) ?: ""
                    }
                }
        }
        return ""
    }

    companion object {
        /**
         * Copies src over dst; false when the copy fails.
         */
        fun copyFile(src: File, dst: File): Boolean {
            return try {
                src.copyTo(dst, overwrite = true)
                true
            } catch (e: IOException) {
                false
            }
        }
    }
}
