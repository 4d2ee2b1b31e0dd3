package com.draviria.android.shared.ui.view.util.span

import android.text.TextPaint

/**
 * Represents a style which will be applied to a text.
 *
 * @sample CharacterStyleItem.Color
 */
interface ICharacterStyleItem {
    /**
     * Called on each draw, after items added earlier.
     */
    fun updateDrawState(textPaint: TextPaint)
}
