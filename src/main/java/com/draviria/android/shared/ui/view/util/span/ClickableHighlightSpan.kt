/*
 * A clickable span whose look comes from a container of style items and whose click goes to an
 * optional listener. The nested Builder fills the container through color and underline calls.
 * setPressed then switches the pressed color, which has an effect only when color was given two
 * different values.
 */
package com.draviria.android.shared.ui.view.util.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableHighlightSpan : ClickableSpan(), IPressableSpan {

    private val characterStyleContainer = CharacterStyleContainer()
    var onClickListener: View.OnClickListener? = null

    override fun onClick(view: View) {
        // With a null listener, a click does nothing.
        onClickListener?.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyStyleItems(textPaint)
    }

    override fun setPressed(isPressed: Boolean) {
        // Without a PressColor item, such as when both colors were equal or color was never
        // called, nothing changes.
        getStyleItem(CharacterStyleItem.PressColor::class.java)
            ?.setPressed(isPressed)
    }

    /**
     * Add [style] to [characterStyleContainer] collelction.
     */
    fun addStyleItem(style: ICharacterStyleItem) {
        characterStyleContainer.addStyleItem(style)
    }

    fun applyStyleItems(textPaint: TextPaint) {
        characterStyleContainer.applyStyleItems(textPaint)
    }

    fun <T : ICharacterStyleItem> getStyleItem(type: Class<T>): T? {
        return characterStyleContainer.getStyleItem(type)
    }

    class Builder : IHighlightStyleProvider {
        private val span: ClickableHighlightSpan = ClickableHighlightSpan()

        override fun color(base: Int, pressed: Int) {
            // Items are keyed by their class, so calling this again with the same kind of colors
            // replaces the earlier item.
            if (base == pressed) {
                span.addStyleItem(CharacterStyleItem.Color(base))
            } else {
                span.addStyleItem(CharacterStyleItem.PressColor(base, pressed))
            }
        }

        override fun underline(underline: Boolean) {
            span.addStyleItem(CharacterStyleItem.Underline(underline))
        }

        fun build(): ClickableHighlightSpan {
            // Returns the same instance each time, so later builder calls still change a span that
            // was already built.
            return span
        }
    }
}
