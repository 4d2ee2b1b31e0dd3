package com.draviria.android.feature.search.travelparams.api

import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.extension.getLocalMillis
import java.io.Serializable
import org.joda.time.LocalDateTime

/**
 * What the user searches for: trip type, passengers and bags, cabin, sectors, sorting and filters.
 * [sectorId] is the sector the results are locked to (see [lock] and [unlock]).
 */
data class TravelParams(
    val travelType: TravelType = Default.TRAVEL_TYPE,
    val cabinClass: CabinClass = Default.CABIN_CLASS,
    val mixedCabinClasses: Boolean = false,
    val adultsCount: Int = 1,
    val childrenCount: Int = 0,
    val infantsCount: Int = 0,
    val cabinBagsCount: Int = 0,
    val checkedBagsCount: Int = 0,
    val sectors: List<TravelParamsSector> = listOf(TravelParamsSector()),
    val sortType: SortType = Default.SORT_TYPE,
    val filters: TravelFilters = TravelFilters(),
    val sectorId: String? = null,
    val freeze: Boolean = false,
) : Serializable {

    val lockedSectorId: String? get() = sectorId

    val passengersCount: Int get() = adultsCount + childrenCount + infantsCount

    val hasBags: Boolean get() = cabinBagsCount > 0 || checkedBagsCount > 0

    val bagsCount: Int get() = cabinBagsCount + checkedBagsCount

    val isOneWay: Boolean get() = travelType == TravelType.ONE_WAY

    val isReturn: Boolean get() = travelType == TravelType.RETURN

    val isMultiCity: Boolean get() = travelType == TravelType.MULTI_CITY

    val isNomad: Boolean get() = travelType == TravelType.NOMAD

    /**
     * One-way and return searches to no specific destination (anywhere, or places spread beyond
     * one area) list destinations instead of flights.
     */
    val isAggregated: Boolean
        get() = (isOneWay || isReturn) && sectors.lastOrNull()?.destination.let { destination ->
            destination !is Destination.Places || destination.places.any { it.isGeneralType() } ||
                destination.places.arePlacesOutsideRadius()
        }

    /** Moves the sectors' dates that lie before [time] up to it. */
    fun update(time: LocalDateTime): TravelParams {
        val now = time.getLocalMillis()
        return copy(
            sectors = sectors.map { sector ->
                sector.copy(
                    departureStatus = TravelStatus.shiftDateFromPast(now, sector.departureStatus),
                    returnStatus = sector.returnStatus?.let { TravelStatus.shiftDateFromPast(now, it) },
                )
            }
        )
    }

    object Default {
        val TRAVEL_TYPE = TravelType.RETURN
        val CABIN_CLASS = CabinClass.ECONOMY
        val SORT_TYPE = SortType.BEST
    }
}
