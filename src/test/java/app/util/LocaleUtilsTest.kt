package app.util

import app.activity.BaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleUtilsTest {

    /** Robolectric keeps app classes across tests: no other test gets this language. */
    @After
    fun forgetLocale() {
        LocaleUtils::class.java.getDeclaredField("locale").apply { isAccessible = true }.set(null, null)
    }

    /** SelectLanguage: the chosen language reaches every activity started after, and the application. */
    @Test
    fun chosenLanguageAppliesToLaterActivitiesAndTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        LocaleUtils.setLocale(Locale("hi"))
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertEquals("hi", activity.resources.configuration.locales[0].language)

        assertEquals("en", app.resources.configuration.locales[0].language)
        LocaleUtils.updateConfiguration(app, app.resources.configuration)
        assertEquals("hi", app.resources.configuration.locales[0].language)
    }
}
