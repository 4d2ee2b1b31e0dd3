/*
 * Turns numbered applink tags met during Html parsing into the spans of the matching container. An
 * opening tag drops a private zero-width marker at the current end of the output. The closing tag
 * finds the last marker, removes it, and covers the text between it and the current end with every
 * span of container number minus one. For example, with "Tap " written at the opening, marker 4,
 * and "Tap here" at the closing, the spans cover 4 to 8.
 */
package com.draviria.android.util.ui.applink

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import org.xml.sax.XMLReader

internal class AppLinkHandler(private val appLinkSpansContainers: List<AppLinkSpansContainer>) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.contains("applink[1-9][0-9]?".toRegex())) {
            if (opening) {
                start(output as SpannableStringBuilder)
            } else {
                appLinkSpansContainers.forEachIndexed { index, appLinkSpansContainer ->
                    if (tag == "applink${index + 1}")
                        end(output as SpannableStringBuilder, appLinkSpansContainer.spans)
                }
            }
        }
    }

    private fun start(text: SpannableStringBuilder) {
        val length = text.length
        text.setSpan(AppLink(), length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun end(text: SpannableStringBuilder, spans: List<Any>) {
        val length = text.length
        val appLink = getLast(text)
        val where = text.getSpanStart(appLink)

        text.removeSpan(appLink)

        spans.forEach {
            // A negative start or an empty range between the tags adds none of the spans.
            if (where >= 0 && where != length) {
                text.setSpan(it, where, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun getLast(text: Spanned): Any? {
        val objs = text.getSpans(0, text.length, AppLink::class.java)
        return objs.lastOrNull()
    }

    private class AppLink
}
