/*
 * Serves as an Html.TagHandler for tags named applink plus a one- or two-digit number. An opening
 * tag drops a zero-width marker at the current end of the output. The closing tag removes the last
 * marker and applies the spans of the container at that 1-based index over the text written in
 * between.
 */
package com.draviria.android.shared.ui.view.util.applink

import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import org.xml.sax.XMLReader

class AppLinkHandler(

    private val appLinkSpansContainers: List<AppLinkSpansContainer>

) : Html.TagHandler {

    companion object {
        private const val APP_LINK = "applink"
    }

    // A closing tag applinkN applies the spans of the N-th container (1-based).
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {

        if ("$APP_LINK[1-9][0-9]?".toRegex().containsMatchIn(tag)) {
            if (opening) start(output as SpannableStringBuilder) else {
                appLinkSpansContainers.forEachIndexed { index, container ->
                    if (tag == String.format("$APP_LINK%1\$s", (index + 1))) {
                        end(output as SpannableStringBuilder, container.spans)
                    }
                }
            }
        }
    }

    private fun start(text: SpannableStringBuilder) {
        val len = text.length
        // MARK_MARK keeps the zero-width marker before text appended later, so its start still
        // points at where the link text began.
        text.setSpan(AppLink(), len, len, Spanned.SPAN_MARK_MARK)
    }

    private fun end(text: SpannableStringBuilder, replacements: List<Any>) {
        val len = text.length
        val appLink = getLast(text)
        val where = text.getSpanStart(appLink)
        text.removeSpan(appLink)
        // A missing marker or empty enclosed text leaves the output without the replacement spans.
        if (where >= 0 && where != len) replacements.forEach { text.setSpan(it, where, len, Spanned.SPAN_MARK_MARK) }
    }

    private fun getLast(text: Spanned): Any? {
        return text.getSpans(0, text.length, AppLink::class.java).lastOrNull()
    }

    private inner class AppLink
}
