/*
 * Represents a one-way search form that is also its own single list item, so getItem returns
 * itself only at position 0 and the item list holds just that.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.ColorInt

data class OneWayTravelVisual(
    override val cabinClass: String,
    override val passengersCount: String,
    val bagsCount: String,
    val from: String,
    val to: String,
    @ColorInt val toColor: Int,
    @ColorInt val departureColor: Int,
    val departureStatus: String,
    val isSwitchButtonVisible: Boolean,
    override val isModifyJourneyTitleVisible: Boolean,
    override val isCloseButtonVisible: Boolean,
    override val isSearchButtonVisible: Boolean
) : ITravelVisual, ITravelItem {

    override val travelType: TravelTypeVisual = TravelTypeVisual.ONE_WAY_TRAVEL
    override val itemType = TravelItemType.ONE_WAY

    /**
     * Declared in the class body, so equals, hashCode and copy ignore this flag, and a copy starts
     * at false.
     */
    var isSwitchAnimationPending = false

    /**
     * Every instance shares this id, which is taken from the enum name.
     */
    override val itemId: String = TravelItemType.ONE_WAY.name

    override fun getItem(position: Int): ITravelItem =
        when (position) {
            0 -> this
            else -> throw IndexOutOfBoundsException("Non-existing position.")
        }

    override fun getITravelItemList(): List<ITravelItem> = listOf(getItem(0))
}
