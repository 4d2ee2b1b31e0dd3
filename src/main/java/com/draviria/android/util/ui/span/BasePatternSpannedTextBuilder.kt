/*
 * Highlights every occurrence of a pattern in the text, ignoring case and whatever
 * removeDiacritics strips. Matching runs on the normalized copies, and their offsets are applied
 * to the original text. The SpannableString is kept, so repeated calls stack spans.
 */
package com.draviria.android.util.ui.span

import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import com.draviria.android.util.extension.removeDiacritics
import java.util.Locale

abstract class BasePatternSpannedTextBuilder<T : Any, out U : CharacterStyle>(private val text: String, private val pattern: String) :
        ISpannedTextBuilder<T, U> {

    private val spannable = SpannableString(text)

    override fun buildSpannedText(span: T.() -> Unit): CharSequence {
        // Offsets in the normalized text only map onto the original when both have the same
        // length; otherwise the plain text is returned unstyled.
        val normalizedText = text.lowercase(Locale.ROOT).removeDiacritics().takeIf { it.length == text.length }
        // An empty pattern also returns the plain text.
        val normalizedPattern = pattern.lowercase(Locale.ROOT).removeDiacritics().takeIf { it.isNotEmpty() }

        return if (normalizedText != null && normalizedPattern != null) {
            applySpanToPattern(span, normalizedText, normalizedPattern)
            spannable
        } else {
            text
        }
    }

    private fun applySpanToPattern(span: T.() -> Unit, normalizedText: String, normalizedPattern: String) {
        var index = normalizedText.indexOf(normalizedPattern)
        while (index >= 0) {
            spannable.setSpan(buildSpan(span), index, index + normalizedPattern.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Searching again from index + 1 allows overlapping matches: "aa" in "aaa" gets spans
            // at 0 and 1.
            index = normalizedText.indexOf(normalizedPattern, index + 1)
        }
    }
}
