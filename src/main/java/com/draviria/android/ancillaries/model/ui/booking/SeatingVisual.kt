/*
 * Holds display-ready seating data. Each Sector holds a destination and its Segments, and each
 * Segment or Seating wraps a SeatingInfo value with the text, icons and visibility flags a view
 * binds to directly.
 */
package com.draviria.android.ancillaries.model.ui.booking

import android.text.Spannable

import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo

class SeatingVisual {

    data class Sector(
            val destination: String,
            val segments: List<Segment>
    )

    data class Segment(
            val info: SeatingInfo.Segment,
            val cities: Spannable,
            val carrierIconUrl: String,
            val selectedIconRes: Int,
            val selectedName: String,
            val selectedPrice: String,
            val isAutomaticSelectionVisible: Boolean,
            val isSelectionVisible: Boolean,
            val isSelectable: Boolean
    )

    /**
     * These visibility flags are separate booleans, and nothing here keeps them mutually
     * exclusive.
     */
    data class Seating(
            val info: SeatingInfo.Seating,
            val icon: Int,
            val name: String,
            val isSoldOutVisible: Boolean,
            val isAvailableVisible: Boolean,
            val isSelectedVisible: Boolean,
            val isRadioButtonVisible: Boolean
    )
}
