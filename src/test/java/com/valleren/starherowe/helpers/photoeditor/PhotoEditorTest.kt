/*
 * Checks under Robolectric that saving a PhotoEditor overlay writes a PNG file. The native
 * graphics mode makes bitmaps hold real pixels. The test builds a 200x100 PhotoEditorView, adds a
 * red 40x40 image through the editor and saves with clearing enabled and transparency disabled. It
 * then waits for the save listener and decodes the file. The PNG must be 200 pixels wide and
 * contain the red image.
 */
package com.valleren.starherowe.helpers.photoeditor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoEditorTest {
    @Test
    fun savesTheOverlayAsPng() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PhotoEditorView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(200, 100))
        // the screen shows a transparent picture as the source
        view.source.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        // Runs the tasks queued on the main looper, such as those from setContentView and
        // setImageBitmap, so they are done before the editor is built.
        shadowOf(Looper.getMainLooper()).idle()
        val editor = PhotoEditor.Builder(activity, view).setPinchTextScalable(true).build()
        editor.addImage(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        // Runs whatever addImage left queued on the main looper, so the added view is in place
        // before the save begins.
        shadowOf(Looper.getMainLooper()).idle()

        val file = File(activity.cacheDir, "overlay.png")
        // Holds the saved path or the exception. It stays null until either callback runs, and the
        // loop below waits on that.
        var result: Any? = null
        val settings = SaveSettings.Builder().setClearViewsEnabled(true).setTransparencyEnabled(false).build()
        editor.saveAsFile(file.path, settings, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) { result = imagePath }
            override fun onFailure(exception: Exception) { result = exception }
        })
        // Polls for up to 10 s. Each pass runs the queued main-looper tasks, where a callback may
        // be delivered, then sleeps 20 ms so work on other threads can go on.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // Passes only on success, because a failure leaves the exception in result and a timeout
        // leaves null, and neither equals the path.
        assertEquals(file.path, result)
        val bytes = file.readBytes()
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(200, png.width)
        // Scans every pixel for an exact match with Color.RED; the source bitmap holds none, so a
        // match can only come from the image added with addImage.
        assertTrue((0 until png.width).any { x -> (0 until png.height).any { y -> png.getPixel(x, y) == Color.RED } })
    }
}
