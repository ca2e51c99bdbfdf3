package com.valleren.starherowe

import android.app.Application
import app.prefs.AppConstants
import java.io.File

/**
 * The application: sets up, before any screen, what the screens take for granted.
 */
class StarHeroApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.cachedValue = folder(cacheDir, "downloads")
        AppConstants.CACHE_FOLDER = folder(cacheDir, "edited")
        AppConstants.draftsPath = folder(filesDir, "Drafts")
    }

    private fun folder(parent: File, name: String): String = File(parent, name).apply { mkdirs() }.absolutePath
}
