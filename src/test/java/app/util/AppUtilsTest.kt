/*
 * Feeds metadata for one path to Robolectric's MediaMetadataRetriever shadow and checks what
 * AppUtils reads back for duration, width, height and rotation.
 */
package app.util

import android.media.MediaMetadataRetriever
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    /** Splash and the camera compare the duration in whole seconds with their 60 s limit. */
    @Test
    fun durationIsInWholeSecondsAndSizeAndRotationAreRead() {
        val path = "/videos/clip.mp4"
        // 60999 ms reads as 60 seconds, so the fraction is dropped rather than rounded.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "60999")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90")

        assertEquals(60, AppUtils.getVideoDuration(RuntimeEnvironment.getApplication(), path))
        assertEquals(720, AppUtils.getVideoWidth(path))
        // No height was added for the path, and the height reads as 0.
        assertEquals(0, AppUtils.getVideoHeight(path))
        assertEquals(90, AppUtils.getVideoRotation(path))
    }
}
