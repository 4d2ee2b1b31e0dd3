/*
 * Builds HTML-derived text where each numbered applink tag becomes a clickable span. The listeners
 * are matched to tags by position, so the first listener belongs to applink1, the second to
 * applink2, and so on. Every span comes from the same configuration block; only its listener
 * differs. The text is parsed in legacy mode with an AppLinkHandler that holds those spans.
 */
package com.draviria.android.util.ui.span

import android.view.View
import androidx.core.text.HtmlCompat
import com.draviria.android.util.ui.applink.AppLinkHandler
import com.draviria.android.util.ui.applink.AppLinkSpansContainer

class AppLinkSpannedTextBuilder(private val text: String, private val clickListeners: List<View.OnClickListener>) :
        ISpannedTextBuilder<ClickableHighlightSpan.Builder, ClickableHighlightSpan> {

    override fun buildSpan(span: ClickableHighlightSpan.Builder.() -> Unit): ClickableHighlightSpan {
        return ClickableHighlightSpan.Builder().apply(span).build()
    }

    override fun buildSpannedText(span: ClickableHighlightSpan.Builder.() -> Unit): CharSequence {
        val appLinkSpansContainers = clickListeners.map {
            // Each listener gets its own span instance, because one span object can be attached to
            // only one range.
            AppLinkSpansContainer(listOf(buildSpan(span).apply { setOnClickListener(it) }))
        }

        val handler = AppLinkHandler(appLinkSpansContainers)

        return HtmlCompat.fromHtml(getParseSafeText(), HtmlCompat.FROM_HTML_MODE_LEGACY, null, handler)
    }

    private fun getParseSafeText() = parseSafeText(text)

    // A leading left-to-right mark keeps an applink tag at the very start from being lost while parsing
    private fun parseSafeText(text: String): String {
        // DOT_MATCHES_ALL lets the check succeed even when text after the tag spans several lines.
        return if (text.matches("<applink[1-9][0-9]?>.*".toRegex(RegexOption.DOT_MATCHES_ALL))) "\u200e$text" else text
    }
}
