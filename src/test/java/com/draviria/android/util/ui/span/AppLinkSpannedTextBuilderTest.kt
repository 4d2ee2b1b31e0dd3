/*
 * Runs the same applink markup through this package's AppLinkSpannedTextBuilder and through the
 * shared one, under a plain Application. Each is expected to produce exactly one clickable span
 * covering only the linked word, even though the text after the link crosses a line break.
 */
package com.draviria.android.util.ui.span

import android.text.Spanned
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.draviria.android.shared.ui.view.util.span.AppLinkSpannedTextBuilder as SharedAppLinkSpannedTextBuilder
import com.draviria.android.shared.ui.view.util.span.ClickableHighlightSpan as SharedClickableHighlightSpan

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppLinkSpannedTextBuilderTest {

    @Test
    fun aLeadingAppLinkInTextWithALineBreakLinksOnlyItsOwnText() {
        val text = "<applink1>Terms</applink1> apply\nto every booking"
        val listeners = listOf(View.OnClickListener {})

        val old = AppLinkSpannedTextBuilder(text, listeners).buildSpannedText {} as Spanned
        // single() also fails when the builder adds more than one ClickableHighlightSpan. A stray
        // span over the rest of the text would therefore fail the test here.
        val oldLink = old.getSpans(0, old.length, ClickableHighlightSpan::class.java).single()
        assertEquals("Terms", old.subSequence(old.getSpanStart(oldLink), old.getSpanEnd(oldLink)).toString())

        val shared = SharedAppLinkSpannedTextBuilder(text, listeners).buildSpannedText {} as Spanned
        val sharedLink = shared.getSpans(0, shared.length, SharedClickableHighlightSpan::class.java).single()
        assertEquals("Terms", shared.subSequence(shared.getSpanStart(sharedLink), shared.getSpanEnd(sharedLink)).toString())
    }
}
