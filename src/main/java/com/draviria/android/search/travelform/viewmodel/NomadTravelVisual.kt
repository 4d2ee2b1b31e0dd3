/*
 * Holds multi-city travel form state as an ordered item list: departure first, destination last,
 * and either the cards item or the stopovers in between. getSize sets the count that
 * getITravelItemList walks through getItem, so both change once a stopover is added. addStopover
 * also changes button flags on the departure and stopover items held here.
 */
package com.draviria.android.search.travelform.viewmodel

data class NomadTravelVisual(
    override val cabinClass: String,
    override val passengersCount: String,
    val bagsCount: String,
    private val departureStatus: NomadDepartureVisual,
    private val destinationStatus: NomadFinalDestinationVisual,
    private val cards: NomadCardsVisual,
    private val stopovers: MutableList<NomadStopoverVisual> = mutableListOf()
) : ITravelVisual {

    override val travelType: TravelTypeVisual = TravelTypeVisual.NOMAD_TRAVEL

    override val isSearchButtonVisible: Boolean = true
    override val isModifyJourneyTitleVisible: Boolean = false
    override val isCloseButtonVisible: Boolean = false

    /**
     * Once there are stopovers, cards is no longer listed; for example, two stopovers give 0
     * departure, 1 and 2 stopovers, and 3 destination.
     */
    override fun getItem(position: Int): ITravelItem =
        if (stopovers.isEmpty()) {
            when (position) {
                0 -> departureStatus
                1 -> cards
                2 -> destinationStatus
                else ->
                    error("NomadTravelVisual should have only three items: position: $position")
            }
        } else {
            getItemIncludingStopovers(position)
        }

    /**
     * Without stopovers, sector 1 is the destination because cards is not a sector; with
     * stopovers, sectors map exactly like getItem positions.
     */
    override fun getItemForSector(sectorIndex: Int): ITravelItem =
        if (stopovers.isEmpty()) {
            when (sectorIndex) {
                0 -> departureStatus
                1 -> destinationStatus
                else ->
                    error(
                        "NomadTravelVisual should have only two items for sectors: sectorIndex: $sectorIndex"
                    )
            }
        } else {
            getItemIncludingStopovers(sectorIndex)
        }

    override fun getITravelItemList(): List<ITravelItem> =
        List(getSize()) { index -> getItem(index) }.toList()

    // Without stopovers the cards item sits between departure and destination.
    fun getSize(): Int =
        if (stopovers.isEmpty()) {
            3
        } else {
            2 + stopovers.size
        }

    /**
     * Only the newest stopover keeps its add button, and the one that brings the count to
     * MAX_STOPOVER_SIZE hides its own as well.
     */
    fun addStopover(stopover: NomadStopoverVisual) {
        if (stopovers.isNotEmpty()) {
            stopovers.last().isAddStopoverButtonVisible = false
        }
        stopovers.add(stopover)
        departureStatus.isClearAllButtonVisible = true

        if (stopovers.size == MAX_STOPOVER_SIZE) {
            stopover.isAddStopoverButtonVisible = false
        }
    }

    /**
     * Matches on the at value rather than on identity, and returns -1 when no stopover matches.
     */
    fun stopoverIndexOf(stopover: NomadStopoverVisual): Int =
        stopovers.indexOfFirst { it.at == stopover.at }

    /**
     * Positions outside 0..stopovers.size+1 fall to the else branch, where the list index throws.
     */
    private fun getItemIncludingStopovers(position: Int): ITravelItem =
        when (position) {
            0 -> departureStatus
            stopovers.size + 1 -> destinationStatus
            else -> stopovers[position - 1]
        }

    companion object {

        const val MAX_STOPOVER_SIZE = 10
    }
}
