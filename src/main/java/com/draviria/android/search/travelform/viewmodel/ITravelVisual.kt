/*
 * Describes a travel form's state: its type, its items by position or as a list, passenger and
 * cabin text, and which title and buttons show.
 */
package com.draviria.android.search.travelform.viewmodel

interface ITravelVisual {

    val travelType: TravelTypeVisual

    fun getItem(position: Int): ITravelItem

    fun getItemForSector(position: Int): ITravelItem = getItem(position)

    fun getITravelItemList(): List<ITravelItem>

    val passengersCount: String

    val cabinClass: String

    val isModifyJourneyTitleVisible: Boolean

    val isCloseButtonVisible: Boolean

    val isSearchButtonVisible: Boolean

    /**
     * Cabin class shows only when its text is non-empty.
     */
    fun isCabinClassVisible(): Boolean = cabinClass.length > 0
}
