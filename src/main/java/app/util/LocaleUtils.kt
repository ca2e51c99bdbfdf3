package app.util

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import java.util.Locale

/**
 * The app's language: the locale chosen by the user is kept here and applied to the application's
 * resources and to every activity that registers before its resources are first used.
 */
object LocaleUtils {

    private var locale: Locale? = null

    fun setLocale(locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
    }

    /**
     * Called from an activity's constructor (BaseActivity), before attachBaseContext: the locale
     * becomes the activity's override configuration. Without a chosen locale nothing changes.
     */
    fun register(wrapper: ContextThemeWrapper) {
        val locale = locale ?: return
        val configuration = Configuration()
        // 0 leaves the user's font scale as it is
        configuration.fontScale = 0f
        configuration.setLocale(locale)
        wrapper.applyOverrideConfiguration(configuration)
    }

    /**
     * Applies the chosen locale to the application's resources, starting from configuration (the
     * current or the new one after a configuration change).
     */
    @Suppress("DEPRECATION")
    fun updateConfiguration(application: Application, configuration: Configuration) {
        val locale = locale ?: return
        Locale.setDefault(locale)
        val config = Configuration(configuration)
        config.setLocale(locale)
        val resources = application.baseContext.resources
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
