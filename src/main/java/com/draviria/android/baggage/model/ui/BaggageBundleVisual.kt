/*
 * Models a baggage bundle for display: its group, position, optional price, note and tooltip texts
 * each paired with a visibility flag, its pieces, and a two-string callback. Each piece holds a
 * mutable count from which its label and visibility are derived.
 */
package com.draviria.android.baggage.model.ui

import android.content.res.ColorStateList
import com.draviria.android.baggage.model.logic.BaggageBundle
import com.draviria.android.baggage.model.logic.BaggageItem
import com.draviria.mobile.util.model.JsonObject

/**
 * Represents a baggage bundle to be rendered in the UI.
 */
data class BaggageBundleVisual(
    val group: BaggageBundle.CombinationCategory,
    val index: Int,
    val isSelectable: Boolean= true,
    val price: String? = null,
    val isPriceVisible: Boolean = false,
    val note: String? = null,
    val isNoteVisible: Boolean = false,
    val tooltip: String? = null,
    val isTooltipVisible: Boolean = false,
    val pieces: List<Item>,
    val onUrlClick: (String, String) -> Unit = { _: String, _: String -> }
) : JsonObject() {

    // Because count is declared in the body, equals, hashCode and copy ignore it. In titleColor,
    // the empty state set matches any state, so it must come after the selected entry.
    data class Item(
        val category: BaggageItem.BaggageCategory,
        val isAvailable: Boolean = true,
        val title: Int,
        val titleColorNormal: Int,
        val titleColorSelected: Int = titleColorNormal,
        val icon: Int,
        val size: String? = null,
        val isSizeVisible: Boolean = false,
    ) : JsonObject() {

        // state

        var count: Int = 1

        // derived state

        val titleColor: ColorStateList
            get() = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ),
                intArrayOf(
                    titleColorSelected,
                    titleColorNormal
                )
            )

        /**
         * A count of 3 gives "3x".
         */
        val countText: String
            get() = "${count}x"

        /**
         * The default count of 1 hides the label.
         */
        val isCountVisible: Boolean
            get() = count > 1

    }

}
