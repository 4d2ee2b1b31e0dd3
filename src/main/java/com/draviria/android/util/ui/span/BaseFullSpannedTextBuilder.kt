/*
 * Applies one span from the configuration block across the whole text. The SpannableString is
 * kept, so each further call stacks another span.
 */
package com.draviria.android.util.ui.span

import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle

abstract class BaseFullSpannedTextBuilder<T : Any, out U : CharacterStyle>(text: String) :
        ISpannedTextBuilder<T, U> {

    private val spannable = SpannableString(text)

    override fun buildSpannedText(span: T.() -> Unit): CharSequence {
        spannable.setSpan(buildSpan(span), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
