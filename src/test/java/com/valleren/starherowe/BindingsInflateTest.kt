/*
 * Finds each compiled binding class under target/classes/app/binding and calls its static
 * three-argument inflate with a themed inflater. Each failure is collected as a line naming the
 * file and its cause. The test needs the joined failures to be empty and at least 60 bindings
 * inflated, so an empty or moved folder cannot pass.
 */
package com.valleren.starherowe

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding in the build inflates its layout: each view it looks up is there, of the class it casts to. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // The AppTheme wrapper lets layouts that read theme attributes resolve them during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The path is relative to the working directory, and list()!! throws if the folder is not
        // there.
        val names = File("target/classes/app/binding").list()!!.filter { it.endsWith("Binding.class") }
        var inflated = 0
        val failures = names.mapNotNull { file ->
            val inflate = Class.forName("app.binding." + file.removeSuffix(".class")).methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.size == 3
            } ?: return@mapNotNull null // HomeActivityBinding: bound through MainActivityBinding.contentMain
            try {
                // The method is static, hence the null receiver. False keeps the view out of the
                // FrameLayout parent. Reflection wraps the layout's own exception, which is why
                // the catch reports e.cause first.
                inflate.invoke(null, inflater, FrameLayout(context), false)!!
                inflated++
                null
            } catch (e: Exception) {
                "$file: ${(e.cause ?: e)}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
        assertTrue("bindings found: $inflated", inflated >= 60)
    }
}
