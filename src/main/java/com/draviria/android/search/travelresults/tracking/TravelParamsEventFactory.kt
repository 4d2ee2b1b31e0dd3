/*
 * Derives analytics values for one search from TravelParams: origin and destination ids, dates and
 * day intervals, passenger and bag counts, sort labels and whether the search is "wide". Every
 * value is a getter that reads params each time it is called, so nothing is cached. Getters that
 * index sectors[0] or call first() throw on an empty sector list, while those using firstOrNull or
 * lastOrNull fall back to empty or false. The wide-search getter and method share the two private
 * checks at the end, and the return check builds on the one-way check.
 */
package com.draviria.android.search.travelresults.tracking

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelresults.model.tag.BagsTag
import com.draviria.android.search.travelresults.model.tag.SearchTag
import com.draviria.android.search.travelresults.model.tag.SortTag
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.enums.TripType
import org.joda.time.DateTimeConstants
import java.util.Locale

class TravelParamsEventFactory(private val params: TravelParams, private val unitsHelper: UnitsHelper) {

    init {
        // Evaluated without using the results.
        params.searchType in arrayOf(SearchType.MULTICITY, SearchType.NOMAD)
        when (params.searchType) {
            SearchType.ONE_WAY -> SearchEventFactory.AfTripType.ONE_WAY.value
            SearchType.RETURN -> SearchEventFactory.AfTripType.RETURN.value
            else -> {}
        }
    }

    val searchType: String get() = params.searchType.value
    /**
     * Only the first sector's origins are used, and it gives an empty list when there are no
     * sectors.
     */
    val fromPlaces: List<String> get() = params.sectors.firstOrNull()?.fromPlaces?.items?.map { it.id }.orEmpty()
    val toPlaces: List<String> get() = when (params.searchType) {
        SearchType.ONE_WAY,
        SearchType.RETURN,
        SearchType.MULTICITY -> params.sectors.lastOrNull()?.toPlaces?.items?.map { it.id }.orEmpty()
        // For NOMAD the destination is read from the last sector's fromPlaces, not its toPlaces.
        SearchType.NOMAD -> params.sectors.lastOrNull()?.fromPlaces?.items?.map { it.id }.orEmpty()
    }
    val isWideSearch: Boolean get() = when (params.searchType) {
        SearchType.ONE_WAY -> isWideSearchOneWay(params)
        SearchType.RETURN -> isWideSearchReturn(params)
        SearchType.MULTICITY,
        SearchType.NOMAD -> true
    }
    val tripType: TripType get() = when (params.searchType) {
        SearchType.ONE_WAY -> TripType.ONE_WAY
        SearchType.RETURN -> TripType.RETURN
        SearchType.MULTICITY -> TripType.MULTICITY
        SearchType.NOMAD -> TripType.NOMAD
    }
    val departureStartDate: Long get() = params.sectors[0].departureStatus.firstDate
    /**
     * Gives whole days, truncated, so a span of 129,600,000 ms (1.5 days) becomes 1; it is 0 when
     * the departure status has no date range.
     */
    val intervalFromDepartureStartDate: Int get() = params.sectors[0].departureStatus.dates?.let {
        ((it.lastDate - it.firstDate) / DateTimeConstants.MILLIS_PER_DAY).toInt()
    } ?: 0
    /**
     * Falls back to 0 when the first sector has no return status, and endDate then formats that 0.
     */
    val returnStartDate: Long get() = params.sectors.first().returnStatus?.firstDate ?: 0
    val intervalFromReturnStartDate: Int get() = params.sectors[0].returnStatus?.dates?.let {
        ((it.lastDate - it.firstDate) / DateTimeConstants.MILLIS_PER_DAY).toInt()
    } ?: 0
    /**
     * The tts pair holds the minimum stay in first and the maximum in second; both are 0 without a
     * return status.
     */
    val timeOfStayMin: Int get() = params.sectors[0].returnStatus?.tts?.first ?: 0
    val timeOfStayMax: Int get() = params.sectors[0].returnStatus?.tts?.second ?: 0
    val adults: Int get() = params.adultsCount
    val children: Int get() = params.childrenCount
    val infants: Int get() = params.infantsCount
    val cabinBags: Int get() = params.cabinBagsCount
    val checkedBags: Int get() = params.checkedBagsCount
    val bags: Int get() = cabinBags + checkedBags
    /**
     * Skips the first and last sectors, so with 4 sectors subList(1, 3) gives the origin ids of
     * sectors 1 and 2; anything but NOMAD with more than 2 sectors gives null.
     */
    val stopsPlaces: List<String>? get() = if (params.searchType == SearchType.NOMAD && params.sectors.size > 2) {
        params.sectors.subList(1, params.sectors.lastIndex).map { it.fromPlaces.getPositionsIds() }
    } else {
        null
    }
    /**
     * Reflects only whether a locked sector id is set, not its value.
     */
    val isSectorLockIndexApplied: Boolean get() = params.lockedSectorId != null
    val selectedCabinClass: List<String> get() = listOf(params.cabinClass.eventRepresentation)
    val areMixedClassesEnabled: Boolean get() = params.mixWithCabins != null
    val sortType: String get() = params.sortType().value
    val isFromAnytime: Boolean get() = params.sectors.firstOrNull()?.departureStatus?.type == TravelStatus.StatusType.ANYTIME
    val isToAnytime: Boolean get() = params.sectors.lastOrNull()?.returnStatus?.type == TravelStatus.StatusType.ANYTIME
    val searchTypeCapitalize get() = params.searchType.value.capitalize(Locale.ROOT)

    /**
     * With check false this always returns true; with check true it matches the isWideSearch
     * property.
     */
    fun isWideSearch(check: Boolean): Boolean = if (check) {
        when (params.searchType) {
            SearchType.ONE_WAY -> isWideSearchOneWay(params)
            SearchType.RETURN -> isWideSearchReturn(params)
            SearchType.MULTICITY,
            SearchType.NOMAD -> true
        }
    } else {
        true
    }

    /**
     * Any tag that is neither SortTag nor BagsTag maps to an empty string.
     */
    fun getFilterValue(searchTag: SearchTag) = when (searchTag) {
        is SortTag -> sortTagStringValue
        is BagsTag -> bagsTagStringValue
        else -> ""
    }

    /**
     * The when has a branch for every listed sort type, so a new SortType needs a label here
     * before this compiles.
     */
    val sortTagStringValue
        get() = when (params.sortType()) {
            SortType.RECOMMENDED -> "Best"
            SortType.CHEAPEST -> "Cheapest"
            SortType.SHORTEST -> "Fastest"
            SortType.EARLIEST -> "Earliest"
            SortType.POPULAR -> "Popular"
            SortType.FIRST_LATEST_LANDING -> "Latest landing destination airport first flight"
            SortType.FIRST_EARLIEST_LANDING -> "Earliest landing destination airport first flight"
            SortType.FIRST_LATEST_TAKEOFF -> "Latest take-off airport of origin first flight"
            SortType.FIRST_EARLIEST_TAKEOFF -> "Earliest take-off airport of origin first flight"
            SortType.RETURN_LATEST_LANDING -> "Latest landing destination airport return flight"
            SortType.RETURN_EARLIEST_LANDING -> "Earliest landing destination airport return flight"
            SortType.RETURN_LATEST_TAKEOFF -> "Latest take-off airport of origin return flight"
            SortType.RETURN_EARLIEST_TAKEOFF -> "Earliest take-off airport of origin return flight"
        }

    /**
     * For 1 cabin bag and 2 checked bags this gives "cabin bags" : 1, "checked bags": 2, with the
     * quotes kept in the string.
     */
    private val bagsTagStringValue
        get() = "\"cabin bags\" : ${params.cabinBagsCount}, \"checked bags\": ${params.checkedBagsCount}"

    val itemName get() = SearchEventFactory.formatPair(fromPlaces.joinToString(","), toPlaces.joinToString(","))
    val origin get() = fromPlaces.joinToString(",")
    val destination get() = toPlaces.joinToString(",")
    /**
     * Formats with Locale.ROOT, so the digits do not depend on the device locale.
     */
    val startDate get() = unitsHelper.formatTimeWithPattern(departureStartDate.toLocalDateTime(), "yyyy-MM-dd", Locale.ROOT)
    val endDate get() = unitsHelper.formatTimeWithPattern(returnStartDate.toLocalDateTime(), "yyyy-MM-dd", Locale.ROOT)

    /**
     * A search is narrow only when there is exactly one sector, each side has exactly one place of
     * a specific type, and the departure dates are specific; missing departure dates or several
     * places make it wide.
     */
    private fun isWideSearchOneWay(params: TravelParams): Boolean {
        val sector = params.sectors.singleOrNull() ?: return true
        val fromPlaceSpecific = sector.fromPlaces.items.singleOrNull()?.isSpecificType ?: false
        val toPlaceSpecific = sector.toPlaces.items.singleOrNull()?.isSpecificType ?: false
        val departureDateSpecific = sector.departureDates?.isSpecific ?: false
        return !(fromPlaceSpecific && toPlaceSpecific && departureDateSpecific)
    }

    /**
     * Narrow only when the one-way test is narrow and the return dates are specific; a missing
     * return status or date range counts as wide.
     */
    private fun isWideSearchReturn(params: TravelParams): Boolean {
        if (isWideSearchOneWay(params)) {
            return true
        }
        val sector = params.sectors.singleOrNull() ?: return true
        val returnDateSpecific = sector.returnStatus?.dates?.isSpecific ?: false
        return !returnDateSpecific
    }
}
