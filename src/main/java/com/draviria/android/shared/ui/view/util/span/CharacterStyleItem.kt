package com.draviria.android.shared.ui.view.util.span

import android.text.TextPaint

internal sealed class CharacterStyleItem : ICharacterStyleItem {

    data class Color(
        private val color: Int
    ) : CharacterStyleItem() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = color
        }
    }

    data class Underline(
        private val underline : Boolean = true
    ) : CharacterStyleItem() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = underline
        }
    }

    /**
     * isPressed is not a constructor property, so equals, hashCode and toString ignore it.
     */
    data class PressColor(
        private val baseColor: Int,
        private val pressColor: Int
    ) : CharacterStyleItem() {
        private var isPressed: Boolean = false

        override fun updateDrawState(textPaint: TextPaint) {
            // The flag is read on every draw, so the colour only changes once the text is redrawn
            // after setPressed.
            textPaint.color = if (isPressed) pressColor else baseColor
        }

        /**
         * Give priority to pressed color only in case if user pressed the text, otherwise give priority to the regular color.
         *
         * @param isPressed set true in case if user actually pressed the text, in case of some advanced handling of
         *                      touch events (like long click) user can add custom state setting based on this
         */
        fun setPressed(isPressed: Boolean) {
            this.isPressed = isPressed
        }
    }
}
