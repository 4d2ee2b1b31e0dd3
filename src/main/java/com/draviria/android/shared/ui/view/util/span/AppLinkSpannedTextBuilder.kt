package com.draviria.android.shared.ui.view.util.span

import android.view.View
import androidx.core.text.HtmlCompat
import com.draviria.android.shared.ui.view.util.applink.AppLinkHandler
import com.draviria.android.shared.ui.view.util.applink.AppLinkSpansContainer

class AppLinkSpannedTextBuilder(
    private val text: String,
    private val clickListeners: List<View.OnClickListener>
) : ISpannedTextBuilder<ClickableHighlightSpan.Builder, ClickableHighlightSpan> {

    override fun buildSpan(span: ClickableHighlightSpan.Builder.() -> Unit): ClickableHighlightSpan {
        val spanBuilder = ClickableHighlightSpan.Builder()
        spanBuilder.apply(span)

        return spanBuilder.build()
    }

    override fun buildSpannedText(span: ClickableHighlightSpan.Builder.() -> Unit): CharSequence {
        // One fresh span per listener, each in its own container, kept in listener order; an empty
        // list gives no containers.
        val spansContainers = clickListeners.map { clickListener ->
            val clickableSpan = buildSpan(span).apply { onClickListener = clickListener }
            return@map AppLinkSpansContainer(listOf(clickableSpan))
        }

        val appLinkHandler = AppLinkHandler(spansContainers)

        // Unknown tags such as applinkN are handed to appLinkHandler; no image getter is passed.
        return HtmlCompat.fromHtml(parseSafeText, HtmlCompat.FROM_HTML_MODE_LEGACY, null, appLinkHandler)
    }

    private val parseSafeText: String
        get() = text.fixStringStartingWithApplinkTag()

    // Prefixes a left-to-right mark when the text starts with an applink tag.
    private fun String.fixStringStartingWithApplinkTag(): String {
        // The whole text must match: a tag numbered 1 to 99 at the very start, e.g.
        // "<applink3>Terms". "." also takes line breaks, so text containing a newline matches too.
        val containsAppLinkInFirstItem = Regex("<applink[1-9][0-9]?>.*", RegexOption.DOT_MATCHES_ALL).matches(this)
        return when {
            containsAppLinkInFirstItem -> LEFT_TO_RIGHT_MARK + this
            else -> this
        }
    }

    companion object {
        private const val LEFT_TO_RIGHT_MARK = "\u200e"
    }
}
