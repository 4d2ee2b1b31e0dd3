/*
 * Non-clickable text span whose drawing is a list of style items added through its Builder and
 * applied to the paint in updateDrawState; UpdateAppearance marks it as changing only appearance,
 * not text metrics.
 */
package com.draviria.android.util.ui.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class HighlightSpan : CharacterStyle(), UpdateAppearance {

    class Builder : IHighlightStyleProvider {

        private val span = HighlightSpan()

        /**
         * pressColor is ignored because this span has no pressed state, so only a plain Color item
         * is added.
         */
        override fun color(color: Int, pressColor: Int) {
            span.addStyleItem(CharacterStyleItem.Color(color))
        }

        override fun underline(enabled: Boolean) {
            span.addStyleItem(CharacterStyleItem.Underline(enabled))
        }

        override fun typeFace(typeFace: Typeface) {
            span.addStyleItem(CharacterStyleItem.TypeFace(typeFace))
        }

        fun build() = this.span

    }

    private val delegate = CharacterStyleContainer()

    override fun updateDrawState(ds: TextPaint) {
        delegate.applyStyleItems(ds)
    }

    fun addStyleItem(style: ICharacterStyleItem) {
        delegate.addStyleItem(style)
    }

    fun applyStyleItems(textPaint: TextPaint) {
        delegate.applyStyleItems(textPaint)
    }
}
