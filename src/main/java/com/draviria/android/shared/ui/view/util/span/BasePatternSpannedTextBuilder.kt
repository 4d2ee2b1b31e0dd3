/*
 * Marks every occurrence of a pattern in a text, ignoring case and diacritics, with a span that
 * the subclass builds. Matching runs on a normalized copy, while the spans go on a SpannableString
 * of the original text. The offsets carry over only when both strings have the same length.
 */
package com.draviria.android.shared.ui.view.util.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import com.draviria.android.util.extension.removeDiacritics

abstract class BasePatternSpannedTextBuilder<T, U : CharacterStyle>(
    private val text: String,
    private val pattern: String
) : ISpannedTextBuilder<T, U> {
    private val spannable = SpannableString(text)

    override fun buildSpannedText(span: T.() -> Unit): CharSequence {
        // A change in length would misplace the spans, so the plain text is returned instead. An
        // empty pattern also returns the plain text.
        val discardingTextLength = text
            .lowercase()
            .removeDiacritics()
            .takeIf { it.length == text.length }
        val discardingPatternLength = pattern
            .lowercase()
            .removeDiacritics()
            .takeIf { it.isNotEmpty() }

        if (discardingTextLength == null || discardingPatternLength == null) {
            return text
        }

        applySpanToPattern(span, discardingTextLength, discardingPatternLength)

        return spannable
    }

    private fun applySpanToPattern(
        span: T.() -> Unit,
        normalizedText: String,
        normalizedPattern: String
    ) {
        var indexOf = normalizedText.indexOf(normalizedPattern, 0)
        while (indexOf >= 0) {
            spannable.setSpan(
                buildSpan(span),
                indexOf,
                indexOf + normalizedPattern.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Searching again from one past the match start lets matches overlap: "aa" in "aaaa"
            // gets spans at 0, 1 and 2.
            indexOf = normalizedText.indexOf(normalizedPattern, indexOf + 1)
        }
    }
}
