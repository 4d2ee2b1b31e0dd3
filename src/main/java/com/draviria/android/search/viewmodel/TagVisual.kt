/*
 * Immutable display values for one tag, all defaulted; textVisibility is computed once from text,
 * and itemId defaults to the EMPTY_ITEM_ID sentinel -1.
 */
package com.draviria.android.search.viewmodel

import android.view.View
import com.draviria.mobile.util.model.JsonObject

public class TagVisual(
    val text: String = "",
    val textColor: Int = 0,
    val background: Int = 0,
    val isClickable: Boolean = false,
    val isSelected: Boolean = false,
    val itemId: Long = EMPTY_ITEM_ID
) : JsonObject() {

    val textVisibility by lazy { if (text.isNotEmpty()) View.VISIBLE else View.GONE }

    companion object {
        const val EMPTY_ITEM_ID = -1L
    }
}
