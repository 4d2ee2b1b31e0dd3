package com.draviria.android.shared.ui.view.util.span

import android.text.TextPaint

/**
 * Helper class for handling regular and pressed colors of clickable text which considers painting order.
 *
 * Problem:
 *   - When color attribute is set directly to a ClickableSpan, color won't change when pressing the ClickableSpan.
 *   - The behavior, when a style attribute is applied manually to text, is that later applied attributes
 *     take precedence in case of a conflict.
 *
 * What this helper does:
 * - Gives priority to pressed color only in case if user pressed the text, otherwise gives priority to the regular color.
 * - Allows pressed state setting from outside world in case of some advanced handling of touch gestures (like long clicking).
 *
 */
internal class CharacterStyleContainer {
    /**
     * Keyed by class name, so there is one item per class; a new item replaces the old one but
     * keeps its place. Items apply in insertion order, so the later of two items setting the same
     * paint field wins.
     */
    private val styleItems = mutableMapOf<String, ICharacterStyleItem>()

    /**
     * Add [style] to [styleItems] collelction.
     */
    fun addStyleItem(style: ICharacterStyleItem) {
        styleItems[style::class.java.name] = style
    }

    fun applyStyleItems(textPaint: TextPaint) {
        styleItems.entries.forEach { it.value.updateDrawState(textPaint) }
    }

    fun <T : ICharacterStyleItem> getStyleItem(type: Class<T>): T? {
        return styleItems[type.name] as? T
    }
}
