package com.valleren.starherowe

import android.app.Application
import api.ApiService
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.LocaleUtils
import com.androidnetworking.AndroidNetworking
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale

/**
 * The application: sets up, before any screen, what the screens take for granted.
 */
class StarHeroApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConstants.downloadsPath = folder(cacheDir, "downloads")
        AppConstants.CACHE_FOLDER = folder(cacheDir, "edited")
        AppConstants.draftsPath = folder(filesDir, "Drafts")
        initNetworking()
        // The language chosen before applies to every screen, also when the app restarts past Splash
        val language = PreferenceStore.getSelectedLanguage(this)
        if (language.isNotBlank()) LocaleUtils.setLocale(Locale(language))
    }

    private fun folder(parent: File, name: String): String = File(parent, name).apply { mkdirs() }.absolutePath

    /**
     * The system property starhero.api (e.g. http://127.0.0.1:8080/api/), when set, takes the place of
     * ApiService.BASE_URL at the start of every request's address (and its host, that of the upload route beside it).
     */
    private fun initNetworking() {
        val api = System.getProperty("starhero.api")
        if (api.isNullOrEmpty()) return AndroidNetworking.initialize(applicationContext)
        val root = ApiService.BASE_URL.removeSuffix("api/")
        AndroidNetworking.initialize(applicationContext, OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.toString()
            if (!url.startsWith(root)) chain.proceed(chain.request())
            else chain.proceed(chain.request().newBuilder().url(api.removeSuffix("api/") + url.removePrefix(root)).build())
        }.build())
    }
}
