// Replacement for FFmpegKit's config (the library is not served): SAF output for the system's ffmpeg. The ffmpeg
// child process cannot use the app's file descriptors, so a content URI gets a temp file (same extension as the
// document's name) that is copied into the document when the session succeeds.
package com.arthenica.ffmpegkit;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKitConfig {
    private static final Map<String, Uri> safOutputs = new ConcurrentHashMap<>();
    private static final Map<String, ContentResolver> safResolvers = new ConcurrentHashMap<>();

    public static String getSafParameterForWrite(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri.getPath();
        String extension = ".mp4";
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null && name.lastIndexOf('.') > 0) extension = name.substring(name.lastIndexOf('.'));
            }
        }
        try {
            String path = File.createTempFile("saf", extension, context.getCacheDir()).getAbsolutePath();
            safOutputs.put(path, uri);
            safResolvers.put(path, context.getContentResolver());
            return path;
        } catch (IOException e) {
            throw new IllegalStateException("No temp file for " + uri, e);
        }
    }

    /** Copies each SAF temp output of a finished session into its document (on success) and deletes it; false
     * when a copy failed. */
    static boolean finishSafParameters(String[] arguments, boolean success) {
        boolean copied = true;
        for (String argument : arguments) {
            Uri uri = safOutputs.remove(argument);
            if (uri == null) continue;
            ContentResolver resolver = safResolvers.remove(argument);
            File temp = new File(argument);
            if (success) {
                try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                    Files.copy(temp.toPath(), out);
                } catch (IOException | RuntimeException e) {
                    android.util.Log.e("FFmpegKitConfig", "Copy to " + uri + " failed", e);
                    copied = false;
                }
            }
            temp.delete();
        }
        return copied;
    }
}
