// Replacement for Fast Android Networking's download progress listener (the library is not served): bytes written
// so far and the whole length the server announced, on the main thread.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
