package com.valleren.starherowe

import android.text.Spanned
import android.text.style.ClickableSpan
import org.robolectric.RuntimeEnvironment
import com.tylersuehr.socialtextview.SocialTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tap on a hashtag, a mention or a link reaches the listener with its type (1, 2, 16) and text. */
@RunWith(RobolectricTestRunner::class)
class SocialTextViewTest {
    @Test
    fun clickOnEachLinkReportsItsType() {
        val view = SocialTextView(RuntimeEnvironment.getApplication())
        val clicks = ArrayList<Pair<Int, String>>()
        view.setOnLinkClickListener { type, text -> clicks.add(type to text) }
        view.setLinkText("Dance #fun with @ann.lee, see https://example.com/v?id=1 now")

        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
            .forEach { it.onClick(view) }

        assertEquals(listOf(1 to "#fun", 2 to "@ann.lee", 16 to "https://example.com/v?id=1"), clicks)
    }
}
