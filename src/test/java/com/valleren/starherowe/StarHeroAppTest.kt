package com.valleren.starherowe

import app.prefs.AppConstants
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's application is the app's own, and it prepares the folders the screens write to. */
@RunWith(RobolectricTestRunner::class)
class StarHeroAppTest {
    @Test
    fun applicationFromTheManifestSetsUpTheFolders() {
        assertTrue(RuntimeEnvironment.getApplication() is StarHeroApp)
        for (path in listOf(AppConstants.downloadsPath, AppConstants.CACHE_FOLDER, AppConstants.draftsPath)) {
            assertTrue(path, File(path).isDirectory)
        }
    }
}
