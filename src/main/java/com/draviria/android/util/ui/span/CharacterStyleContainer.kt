/*
 * Keeps at most one style item per concrete class and applies them to a paint in insertion order.
 * Adding a second item of a class replaces the first.
 */
package com.draviria.android.util.ui.span

import android.text.TextPaint

class CharacterStyleContainer {

    private val styleItems: MutableMap<String, ICharacterStyleItem> = mutableMapOf()

    fun addStyleItem(style: ICharacterStyleItem) {
        styleItems[style::class.java.name] = style
    }

    fun applyStyleItems(textPaint: TextPaint) {
        for ((_, item) in styleItems) {
            item.updateDrawState(textPaint)
        }
    }

    /**
     * Returns null when no item of that class was added.
     */
    fun <T : ICharacterStyleItem> getStyleItem(type: Class<T>): T? = styleItems[type.name] as? T
}
