/*
 * Holds the multi-city form state: the cabin class, passenger and bag strings, plus an ordered
 * list of segments. The list changes only through addSegment and deleteSegment, which pass it to
 * the modification strategy along with a cap of 8. Readers get a segment by index or a copied
 * list.
 */
package com.draviria.android.search.travelform.viewmodel

class MultiCityTravelVisual(
    override val cabinClass: String,
    override val passengersCount: String,
    val bagsCount: String
) : ITravelVisual {

    override val travelType: TravelTypeVisual = TravelTypeVisual.MULTICITY_TRAVEL
    override val isSearchButtonVisible = true
    override var isCloseButtonVisible = false
        private set
    override var isModifyJourneyTitleVisible = false
        private set

    /**
     * Reads the live segment count, so it reflects every add or delete at once.
     */
    val size: Int
        get() = segments.size
    private val segments: MutableList<MulticitySegmentVisual> = mutableListOf()

    private val modificationStrategy = AddToEndAndDeleteArbitraryMultiCitySegmentModificationStrategy()

    /**
     * Throws IndexOutOfBoundsException when i falls outside 0 until size.
     */
    override fun getItem(i: Int) = segments[i]
    /**
     * toList returns a new list, so callers cannot change segments through it, and later edits do
     * not show in it.
     */
    override fun getITravelItemList() = segments.toList()

    // At most 8 segments can be held
    fun addSegment(segment: MulticitySegmentVisual, position: Int) =
        modificationStrategy.add(
            segments,
            8,
            segment,
            position
        )

    fun deleteSegment(position: Int) = modificationStrategy.delete(
        segments, position
    )

    /**
     * Segments are left out of equality, so two forms with the same cabin, passengers and bags are
     * equal even if their segments differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MultiCityTravelVisual) return false

        if (cabinClass != other.cabinClass) return false
        if (passengersCount != other.passengersCount) return false
        if (bagsCount != other.bagsCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cabinClass.hashCode()
        result = 31 * result + passengersCount.hashCode()
        result = 31 * result + bagsCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiCityTravelVisual(cabinClass=$cabinClass, passengersCount=$passengersCount, bagsCount=$bagsCount)"
    }
}
