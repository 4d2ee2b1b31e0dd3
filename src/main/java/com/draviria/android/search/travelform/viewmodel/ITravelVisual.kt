package com.draviria.android.search.travelform.viewmodel

interface ITravelVisual {

    val travelType: TravelTypeVisual

    fun getItem(position: Int): ITravelItem

    /**
     * Defaults to getItem; override where a sector needs another item.
     */
    fun getItemForSector(position: Int): ITravelItem = getItem(position)

    val iTravelItemList: List<ITravelItem>

    val passengersCount: String

    val cabinClass: String

    fun isModifyJourneyTitleVisible(): Boolean

    fun isCloseButtonVisible(): Boolean

    fun isSearchButtonVisible(): Boolean

    /**
     * An empty cabinClass hides the cabin class.
     */
    fun isCabinClassVisible(): Boolean = cabinClass.length > 0
}
