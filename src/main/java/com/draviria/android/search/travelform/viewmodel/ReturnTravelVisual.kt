/*
 * Holds the display state of a return journey as one record that acts both as the travel visual
 * and as its own single list item.
 */
package com.draviria.android.search.travelform.viewmodel

import kotlin.collections.listOf

data class ReturnTravelVisual(
        override val cabinClass: String,
        override val passengersCount: String,
        val bagsCount: String,
        val from: String,
        val to: String,
        val departureStatus: String,
        val returnStatus: String,
        val toColor: Int,
        val departureColor: Int,
        val returnColor: Int,
        val isSwitchButtonVisible: Boolean,
        override val isModifyJourneyTitleVisible: Boolean,
        override val isCloseButtonVisible: Boolean,
        override val isSearchButtonVisible: Boolean) : ITravelVisual, ITravelItem {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it,
     * and a copy starts with false.
     */
    var isSwitchAnimationPending = false

    override val itemType = TravelItemType.RETURN

    override val travelType = TravelTypeVisual.RETURN_TRAVEL

    /**
     * Only position 0 exists, and it yields this record; any other position throws.
     */
    override fun getItem(position: Int) = when (position) {
        0 -> this
        else -> throw IndexOutOfBoundsException("Non-existing position.")
    }

    override fun getITravelItemList() = listOf(getItem(0))

    override val itemId: String = TravelItemType.RETURN.name
}
