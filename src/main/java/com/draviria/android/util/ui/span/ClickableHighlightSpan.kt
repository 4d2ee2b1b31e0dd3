/*
 * Clickable text span styled by items that its Builder adds: each color, underline or typeface
 * call becomes one item, updateDrawState applies them all to the paint, and setPressed reaches
 * only a PressColor item. Clicks go to the listener set after building.
 */
package com.draviria.android.util.ui.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableHighlightSpan : ClickableSpan(), IPressableSpan {

    class Builder : IHighlightStyleProvider {

        private val span = ClickableHighlightSpan()

        override fun color(color: Int, pressColor: Int) {
            // Equal colors need no press tint, so a plain Color item is used; color(c) with the
            // default pressColor = c lands here.
            if (color == pressColor) {
                span.addStyleItem(CharacterStyleItem.Color(color))
            } else {
                span.addStyleItem(CharacterStyleItem.PressColor(color, pressColor))
            }
        }

        override fun underline(enabled: Boolean) {
            span.addStyleItem(CharacterStyleItem.Underline(enabled))
        }

        override fun typeFace(typeFace: Typeface) {
            span.addStyleItem(CharacterStyleItem.TypeFace(typeFace))
        }

        fun build() = this.span

    }

    private var onClickListener: View.OnClickListener? = null

    private val delegate = CharacterStyleContainer()

    fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onClick(view: View) {
        onClickListener?.onClick(view)
    }

    /**
     * Not calling super skips ClickableSpan's default link color and underline, so only the added
     * items style the text.
     */
    override fun updateDrawState(ds: TextPaint) {
        delegate.applyStyleItems(ds)
    }

    override fun setPressed(pressed: Boolean) {
        // With no PressColor item returned, pressing changes nothing.
        delegate.getStyleItem(CharacterStyleItem.PressColor::class.java)?.setPressed(pressed)
    }

    fun addStyleItem(style: ICharacterStyleItem) {
        delegate.addStyleItem(style)
    }

    fun applyStyleItems(textPaint: TextPaint) {
        delegate.applyStyleItems(textPaint)
    }

    fun <T : ICharacterStyleItem> getStyleItem(type: Class<T>): T? {
        return delegate.getStyleItem(type)
    }

}
