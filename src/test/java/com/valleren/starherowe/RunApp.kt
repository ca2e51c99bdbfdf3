package com.valleren.starherowe

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.valleren.starherowe.activities.Advertisement
import com.valleren.starherowe.activities.MainActivity
import com.valleren.starherowe.activities.SelectLanguage
import com.valleren.starherowe.activities.Splash
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * "Run the app" outside the test suite: starts the replacement server on a free port, points the app at it
 * (starhero.api), starts the app from Splash in a Robolectric sandbox and follows the screens it opens (a tap on
 * English on the language screen, the skip button on the advertisement), printing each screen's class and view
 * tree, until the main screen, which it draws to target/screen.png. Not a test (surefire does not pick the name
 * up); start it with
 *   mvn -q test-compile exec:exec -Prun
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    class Session {
        companion object {
            private lateinit var server: BackendServer

            @BeforeClass @JvmStatic
            fun startServer() {
                server = BackendServer.start(0)
                System.setProperty("starhero.api", server.baseUrl())
                println("replacement server at ${server.baseUrl()}")
            }

            @AfterClass @JvmStatic
            fun stopServer() = server.stop()
        }

        @Test
        fun run() {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "run-app-device")
            var intent = Intent(app, Splash::class.java).setAction(Intent.ACTION_MAIN)
            while (true) {
                val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                    .setup().visible().get()
                settle(1)
                println("== ${screen.javaClass.name}")
                dump(screen.window.decorView, 1)
                when (screen) {
                    is SelectLanguage -> screen.findViewById<View>(R.id.englishLayout).performClick()
                    is Advertisement -> screen.findViewById<View>(R.id.skipBtn).performClick()
                    is MainActivity -> return draw(screen)
                }
                intent = (1..1000).firstNotNullOfOrNull {
                    shadowOf(Looper.getMainLooper()).idle()
                    shadowOf(screen).nextStartedActivity ?: null.also { Thread.sleep(10) }
                } ?: throw AssertionError("${screen.javaClass.simpleName} opened no screen")
            }
        }

        /** Runs the main looper (and its delayed work, up to the given seconds) while the server answers. */
        private fun settle(seconds: Long) {
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 50))
                Thread.sleep(if (seconds > 0) 25 else 0)
            }
        }

        private fun draw(screen: Activity) {
            val root = screen.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("drew ${root.width}x${root.height} to target/screen.png")
        }

        /** The views on screen (not those of pages aside or hidden), one a line: class, id, size and text. */
        private fun dump(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect())) return
            val id = if (v.id > 0xFFFFFF) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }
            println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
                " ${v.width}x${v.height}" + (text?.let { " \"$it\"" } ?: ""))
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
        }
    }
}
