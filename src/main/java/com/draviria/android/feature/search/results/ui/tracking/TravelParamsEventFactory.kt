/*
 * Turns one TravelParams search into flat values for tracking events: places, trip type, dates,
 * passenger and bag counts, cabin class labels, sort titles and a wide-search flag. Every value is
 * a getter recomputed on each read from the single params held, so nothing is cached. Some getters
 * build on others: origin and destination join fromPlaces and toPlaces, and startDate and endDate
 * format the raw dates. getFilterValue picks a string for a search tag, either the sort title or a
 * bags summary.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.search.filtertags.api.domain.BagsTag
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.SortTag
import com.draviria.android.feature.search.tracking.api.isWideSearchOneWay
import com.draviria.android.feature.search.tracking.api.toDaysFromDepartureStartDate
import com.draviria.android.feature.search.tracking.api.toDaysFromReturnStartDate
import com.draviria.android.feature.search.tracking.api.toDeparturePlaces
import com.draviria.android.feature.search.tracking.api.toDestinationPlaces
import com.draviria.android.feature.search.tracking.api.toTimeOfStayMax
import com.draviria.android.feature.search.tracking.api.toTimeOfStayMin
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.utils.extension.toLocalDate

/**
 * Holds only the params passed in, so the same instance always reports that search and must be
 * rebuilt for a new one.
 */
internal class TravelParamsEventFactory(private val params: TravelParams) {

    val fromPlaces: List<String>
        get() = params.toDeparturePlaces()

    val toPlaces: List<String>
        get() = params.toDestinationPlaces()

    /**
     * Maps each travel type to the tracking trip type one to one; with no else branch, a new
     * TravelType value needs a case here.
     */
    val tripType: TripType
        get() = when (params.travelType) {
            TravelType.ONE_WAY -> TripType.ONE_WAY
            TravelType.RETURN -> TripType.RETURN
            TravelType.MULTI_CITY -> TripType.MULTICITY
            TravelType.NOMAD -> TripType.NOMAD
        }

    /**
     * Reads the first sector's departure date, so params must have at least one sector or indexing
     * throws.
     */
    val departureStartDate: Long
        get() = params.sectors[0].departureStatus.firstDate

    val intervalFromDepartureStartDate: Int
        get() = params.toDaysFromDepartureStartDate()

    val returnStartDate: Long
        get() {
            // first() throws on an empty sector list, like the indexing above.
            val returnStatus = params.sectors.first().returnStatus
            // One-way searches with no return status report 0L instead of null.
            return returnStatus?.firstDate ?: 0L
        }

    val intervalFromReturnStartDate: Int?
        get() = params.toDaysFromReturnStartDate()

    val timeOfStayMin: Int?
        get() = params.toTimeOfStayMin()

    val timeOfStayMax: Int?
        get() = params.toTimeOfStayMax()

    val adults: Int
        get() = params.adultsCount

    val children: Int
        get() = params.childrenCount

    val infants: Int
        get() = params.infantsCount

    val cabinBags: Int
        get() = params.cabinBagsCount

    val checkedBags: Int
        get() = params.checkedBagsCount

    /**
     * Only nomad searches with three or more sectors have stops; others, including two-sector
     * nomad searches, yield null.
     */
    val stopsPlaces: List<String>?
        get() = if (params.travelType == TravelType.NOMAD && params.sectors.size > 2) {
            // subList excludes toIndex, so this keeps every sector except the first and last; with
            // four sectors it maps indices 1 and 2, each to its departure legacy ids joined by
            // commas.
            params.sectors.subList(fromIndex = NOMAD_SECOND_SECTOR_INDEX, toIndex = params.sectors.lastIndex).map { sector ->
                sector.departure.allPlaces.joinToString(",") { it.legacyId }
            }
        } else {
            null
        }

    /**
     * True whenever any locked sector id is set; the id's value is not checked.
     */
    val isSectorLockIndexApplied: Boolean
        get() = params.lockedSectorId != null

    /**
     * Always a one-element list holding the label for the chosen class.
     */
    val selectedCabinClass: List<String>
        get() = when (params.cabinClass) {
            CabinClass.ECONOMY -> listOf(ECONOMY_CABIN_CLASS)
            CabinClass.PREMIUM_ECONOMY -> listOf(PREMIUM_ECONOMY_CABIN_CLASS)
            CabinClass.BUSINESS -> listOf(BUSINESS_CABIN_CLASS)
            CabinClass.FIRST_CLASS -> listOf(FIRST_CLASS_CABIN_CLASS)
        }

    val areMixedClassesEnabled: Boolean
        get() = params.mixedCabinClasses

    val sortTypeValue: String
        get() = params.sortType.value

    /**
     * Multi-city and nomad searches always count as wide; one-way and return defer to their own
     * checks.
     */
    val isWideSearch: Boolean
        get() = when (params.travelType) {
            TravelType.ONE_WAY -> params.isWideSearchOneWay
            TravelType.RETURN -> params.isWideSearchReturn()
            TravelType.MULTI_CITY, TravelType.NOMAD -> true
        }

    /**
     * Gives a readable title, unlike sortTypeValue, which passes on the raw value; with no else
     * branch, a new SortType needs a title here before this compiles.
     */
    val sortTagStringValue: String
        get() = when (params.sortType) {
            SortType.BEST -> BEST_SORT_TITLE
            SortType.CHEAPEST -> CHEAPEST_SORT_TITLE
            SortType.FASTEST -> FASTEST_SORT_TITLE
            SortType.EARLIEST -> EARLIEST_SORT_TITLE
            SortType.POPULAR -> POPULAR_SORT_TITLE
            SortType.SOURCE_LANDING_DESC -> SOURCE_LANDING_DESC_SORT_TITLE
            SortType.SOURCE_LANDING_ASC -> SOURCE_LANDING_ASC_SORT_TITLE
            SortType.SOURCE_TAKEOFF_DESC -> SOURCE_TAKEOFF_DESC_SORT_TITLE
            SortType.SOURCE_TAKEOFF_ASC -> SOURCE_TAKEOFF_ASC_SORT_TITLE
            SortType.DESTINATION_LANDING_DESC -> DESTINATION_LANDING_DESC_SORT_TITLE
            SortType.DESTINATION_LANDING_ASC -> DESTINATION_LANDING_ASC_SORT_TITLE
            SortType.DESTINATION_TAKEOFF_DESC -> DESTINATION_TAKEOFF_DESC_SORT_TITLE
            SortType.DESTINATION_TAKEOFF_ASC -> DESTINATION_TAKEOFF_ASC_SORT_TITLE
        }

    /**
     * For fromPlaces ["A", "B"] this yields "A,B".
     */
    val origin: String
        get() = fromPlaces.joinToString(separator = PLACES_SEPARATOR)

    val destination: String
        get() = toPlaces.joinToString(separator = PLACES_SEPARATOR)

    val startDate: String
        get() = departureStartDate.toLocalDate().toString()

    /**
     * When there is no return status, returnStartDate is 0L, so this formats that zero value
     * rather than skipping the field.
     */
    val endDate: String
        get() = returnStartDate.toLocalDate().toString()

    /**
     * With 1 cabin bag and 2 checked bags this gives "\"cabin bags\" : 1, \"checked bags\": 2".
     */
    private val bagsTagStringValue: String
        get() = "${CABIN_BAGS_TITLE} : ${params.cabinBagsCount}, ${CHECKED_BAGS_TITLE}: ${params.checkedBagsCount}"

    /**
     * Any tag other than sort or bags yields NONE_VALUE.
     */
    fun getFilterValue(searchTag: SearchTag): String = when (searchTag) {
        is SortTag -> sortTagStringValue
        is BagsTag -> bagsTagStringValue
        else -> NONE_VALUE
    }

    /**
     * A return search is wide unless it is not wide as one-way and its single sector has specific return dates.
     */
    private fun TravelParams.isWideSearchReturn() = this.isWideSearchOneWay || (this.sectors.singleOrNull()?.returnStatus?.dates?.isSpecific != true)

    /**
     * Holds the literal labels written into tracking events, so changing one changes the reported
     * data.
     */
    private companion object {
        // Index 1 skips the first nomad sector when collecting stops.
        const val NOMAD_SECOND_SECTOR_INDEX = 1

        const val ECONOMY_CABIN_CLASS = "Economy"
        const val PREMIUM_ECONOMY_CABIN_CLASS = "Premium Economy"
        const val BUSINESS_CABIN_CLASS = "Business"
        const val FIRST_CLASS_CABIN_CLASS = "First Class"

        const val BEST_SORT_TITLE = "Best"
        const val CHEAPEST_SORT_TITLE = "Cheapest"
        const val FASTEST_SORT_TITLE = "Fastest"
        const val EARLIEST_SORT_TITLE = "Earliest"
        const val POPULAR_SORT_TITLE = "Popular"
        const val SOURCE_LANDING_DESC_SORT_TITLE = "Latest landing destination airport return flight"
        const val SOURCE_LANDING_ASC_SORT_TITLE = "Earliest landing destination airport return flight"
        const val SOURCE_TAKEOFF_DESC_SORT_TITLE = "Latest take-off airport of origin first flight"
        const val SOURCE_TAKEOFF_ASC_SORT_TITLE = "Earliest take-off airport of origin first flight"
        const val DESTINATION_LANDING_DESC_SORT_TITLE = "Latest landing destination airport first flight"
        const val DESTINATION_LANDING_ASC_SORT_TITLE = "Earliest landing destination airport first flight"
        const val DESTINATION_TAKEOFF_DESC_SORT_TITLE = "Latest take-off airport of origin return flight"
        const val DESTINATION_TAKEOFF_ASC_SORT_TITLE = "Earliest take-off airport of origin return flight"

        // Used for origin and destination only; stopsPlaces joins with its own comma literal.
        const val PLACES_SEPARATOR = ","
        // The escaped quotes put the bag titles in quotes inside the bags summary.
        const val CABIN_BAGS_TITLE = "\"cabin bags\""
        const val CHECKED_BAGS_TITLE = "\"checked bags\""
        const val NONE_VALUE = ""
    }
}
