/*
 * Style pieces that each change one aspect of a TextPaint when drawn.
 */
package com.draviria.android.util.ui.span

import android.graphics.Typeface
import android.text.TextPaint

sealed class CharacterStyleItem : ICharacterStyleItem {

    data class TypeFace(val typeface: Typeface) : CharacterStyleItem() {

        override fun updateDrawState(textPaint: TextPaint) {
            applyCustomTypeFace(textPaint)
        }

        private fun applyCustomTypeFace(paint: TextPaint) {
            val oldStyle: Int = (paint.typeface?.style ?: 0)
            // Styles the old paint had but the new typeface lacks are faked. For example, old
            // BOLD_ITALIC (3) with an ITALIC (2) typeface leaves 1, so bold is faked.
            val need: Int = oldStyle and typeface.style.inv()
            if (need and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (need and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }

    data class Color(val color: Int) : CharacterStyleItem() {

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = color
        }
    }

    data class PressColor(val baseColor: Int, val pressColor: Int) : CharacterStyleItem() {

        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
         */
        private var isPressed = false

        fun setPressed(isPressed: Boolean) {
            this.isPressed = isPressed
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // The new color only shows once the text is redrawn after setPressed.
            textPaint.color = if (isPressed) pressColor else baseColor
        }
    }

    data class Underline(
            val underline: Boolean = true
    ) : CharacterStyleItem() {

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = underline
        }
    }
}
