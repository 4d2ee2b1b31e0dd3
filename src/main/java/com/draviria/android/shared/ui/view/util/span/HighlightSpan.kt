/*
 * A non-clickable span styled by the same kind of style-item container as ClickableHighlightSpan.
 * Implementing UpdateAppearance marks it as a span that changes only the look of the text.
 */
package com.draviria.android.shared.ui.view.util.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class HighlightSpan : CharacterStyle(), UpdateAppearance {

    private val characterStyleContainer = CharacterStyleContainer()

    override fun updateDrawState(textPaint: TextPaint) {
        applyStyleItems(textPaint)
    }

    fun addStyleItem(style: ICharacterStyleItem) {
        characterStyleContainer.addStyleItem(style)
    }

    fun applyStyleItems(textPaint: TextPaint) {
        characterStyleContainer.applyStyleItems(textPaint)
    }

    class Builder : IHighlightStyleProvider {
        private val span: HighlightSpan = HighlightSpan()

        override fun color(base: Int, pressed: Int) {
            // The pressed value is ignored because this span has no pressed state, so only the
            // base color is kept.
            span.addStyleItem(CharacterStyleItem.Color(base))
        }

        override fun underline(underline: Boolean) {
            span.addStyleItem(CharacterStyleItem.Underline(underline))
        }

        fun build(): HighlightSpan {
            return span
        }
    }
}
