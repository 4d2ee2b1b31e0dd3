package com.draviria.android.search.travelform.model

import com.draviria.android.core.helper.LocationHelper
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.mobile.util.model.JsonObject
import com.serjltt.moshi.adapters.SerializeNulls
import com.squareup.moshi.JsonClass
import com.evtevia.skypicker.extension.millis
import org.joda.time.LocalDateTime
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * @param searchType type of request or search to object.
 * @param adultsCount Count of adults that are traveling.
 * @param childrenCount Count of children that are traveling.
 * @param infantsCount Count of infants that are traveling.
 * @param _cabinBagsCount Count of cabin bags.
 * @param _checkedBagsCount Count of bags to check in.
 * @param cabinClass Class that would be choose. By default always an economy class.
 * @param mixWithCabins Additional cabin classes the user would accept in a mix. Empty by default.
 * @param sectors Sectors that are divided into following parts. Each [TravelParamsSector]
 * represents one continues part of a trip (one flight, return...).
 */
@JsonClass(generateAdapter = true)
data class TravelParams(
    val searchType: SearchType = SearchType.ONE_WAY,
    val adultsCount: Int = 1,
    val childrenCount: Int = 0,
    val infantsCount: Int = 0,
    val _cabinBagsCount: Int = 0,
    val _checkedBagsCount: Int = 0,
    val cabinClass: CabinClass = Default.CABIN_CLASS,
    @SerializeNulls
    val mixWithCabins: List<CabinClass>? = Default.MIX_WITH_CABINS,
    var sortType: SortType? = null,
    val sectors: List<TravelParamsSector> = listOf(TravelParamsSector()),
    val filters: TravelFilters = TravelFilters(),
    var lockedSectorId: String? = null
) : JsonObject(), KoinComponent {

    enum class FlightRequestType {
        AGGREGATED_FLIGHTS, CLASSIC_FLIGHTS, MULTI_FLIGHTS, NOMAD_FLIGHTS
    }

    /**
     * One-way and return give a fixed count whatever the sectors list holds.
     */
    val sectorCount: Int
        get() = when (searchType) {
            SearchType.ONE_WAY -> 1
            SearchType.RETURN -> 2
            else -> sectors.size
        }

    val checkedBagsCount: Int
        get() = if (isNomad) 0 else _checkedBagsCount

    val cabinBagsCount: Int
        get() = if (isNomad) 0 else _cabinBagsCount

    val bagsCount: Int get() = cabinBagsCount + checkedBagsCount

    val passengersCount: Int get() = adultsCount + childrenCount + infantsCount

    val isOneWay: Boolean = SearchType.ONE_WAY == searchType

    val isReturn: Boolean = SearchType.RETURN == searchType

    val isMultiCity: Boolean = searchType == SearchType.MULTICITY

    val isMultiCityWithMoreThanOneSegment: Boolean =
        isMultiCity && sectors.size > 1

    /**
     * Nomad needs more than one sector. A nomad search reports zero bags.
     */
    val isNomad: Boolean = (searchType == SearchType.NOMAD) && (sectors.size > 1)

    /**
     * This and the other initialized vals are computed once at construction from the constructor
     * values. sectors.last() throws on an empty list.
     */
    val hasSpecificDestination: Boolean =
        !sectors.last().toPlaces.containGeneralType

    val containsCurrentPosition: Boolean =
        sectors.any { sector -> sector.fromPlaces.containCurrentPosition }

    val hasBags: Boolean = bagsCount > 0

    val firstOutboundDate: Long
        get() = if (sectors.isNotEmpty()) sectors.first().departureStatus.firstDate else 0L

    /**
     * Both non-empty branches read the last sector's first place. items.first() throws if that
     * list is empty.
     */
    val lastArrivalPlaceId: String?
        get() = if (sectors.isEmpty()) {
            null
        } else if (sectors.size == 1) {
            sectors.first().toPlaces.items.first().id
        } else {
            sectors.last().toPlaces.items.first().id
        }

    /**
     * A null departureDates makes this false. Any bag also makes it false.
     */
    val isKayakSupported: Boolean =
        !isMultiCityWithMoreThanOneSegment &&
            sectors.first().fromPlaces.items.isNotEmpty() &&
            hasSpecificDestination &&
            bagsCount == 0 && sectors.first().departureDates?.isSpecific == true

    /**
     * Runs after the property initializers above, in declaration order.
     */
    init {
        if (sectors.isEmpty()) throw IllegalArgumentException("Sectors is empty")
    }

    /*
     * Explicitly requested type of the request. When it is not set, [flightRequestType]
     * derives the type from the search itself.
     * */
    var flightRequestType: FlightRequestType? = null

    fun flightRequestType(): FlightRequestType {
        val type = flightRequestType
        return if (type != null) {
            type
        } else {
            // An explicitly set type always wins. Otherwise nomad is checked before aggregated,
            // and aggregated before multi-city.
            when {
                isNomad -> FlightRequestType.NOMAD_FLIGHTS
                isAggregatedFlight -> FlightRequestType.AGGREGATED_FLIGHTS
                isMultiCityWithMoreThanOneSegment -> {
                    FlightRequestType.MULTI_FLIGHTS
                }
                else -> FlightRequestType.CLASSIC_FLIGHTS
            }
        }
    }

    /**
     * Update dates in travel form to be in future actual [time].
     */
    fun update(time: LocalDateTime): TravelParams {
        Timber.d("update(): time: %s", time)
        return shiftDatesAfter(time)
    }

    /**
     * Returns [SortType] of a current request a sets it by default by normal or aggregated flight.
     */
    fun sortType(): SortType {
        if (sortType == null) {
            sortType = if (flightRequestType() == FlightRequestType.AGGREGATED_FLIGHTS) {
                SortType.POPULAR
            } else {
                SortType.RECOMMENDED
            }
        }
        // Normalizes a preset or earlier sort: POPULAR is kept only for aggregated requests, and
        // RECOMMENDED becomes POPULAR for them. Any other sort type is left unchanged.
        if (flightRequestType() !== FlightRequestType.AGGREGATED_FLIGHTS && sortType === SortType.POPULAR) {
            sortType = SortType.RECOMMENDED
        }
        if (flightRequestType() === FlightRequestType.AGGREGATED_FLIGHTS && sortType === SortType.RECOMMENDED) {
            sortType = SortType.POPULAR
        }
        return sortType!!
    }


    fun lockSector(sectorId: String?) {
        lockedSectorId = sectorId
    }

    fun unlockSector() {
        lockedSectorId = null
    }

    /**
     * Only checked bags are compared. Cabin bags are ignored.
     */
    fun isBagsCountRequirementFulfilled(availableBagsCount: Int): Boolean {
        return checkedBagsCount <= availableBagsCount
    }

    fun isWithinRequestedPriceRange(price: Float): Boolean =
        filters.priceTo == 3000 || price <= filters.priceTo

    /**
     * Shift all dates in sectors to be user in future.
     *
     * @param time Start of search for future.
     */
    fun shiftDatesAfter(time: LocalDateTime): TravelParams {
        val millisShift = areDatesInFuture(time)
        // no need to update
        if (millisShift == 0L) return this
        // Every date moves by the same amount, so range lengths and gaps between sectors are kept
        // and the earliest date lands on the given time. Sectors without dates stay as they are.
        return copy(sectors = sectors.map { sector ->
            var newSector = sector
            sector.departureStatus.dates?.let { outbound ->
                val status = sector.departureStatus
                newSector = newSector.copy(
                    departureStatus = status.copy(
                        dates = DateRange(
                            firstDate = outbound.firstDate + millisShift,
                            lastDate = outbound.lastDate + millisShift
                        )
                    )
                )
            }
            sector.returnStatus?.let { _return ->
                _return.dates?.let { inbound ->
                    newSector = newSector.copy(
                        returnStatus = _return.copy(
                            dates = DateRange(
                                firstDate = inbound.firstDate + millisShift,
                                lastDate = inbound.lastDate + millisShift
                            )
                        )
                    )
                }
            }
            newSector
        })
    }

    /**
     * Returns 0 when every date range ends after fromTime. Otherwise it returns the gap from the
     * earliest firstDate to fromTime. Example: earliest firstDate 1_000, fromTime 5_000 gives
     * 4_000. With no dated sector, firstDate stays Long.MAX_VALUE but isFuture stays true, so it
     * never subtracts from it.
     */
    private fun areDatesInFuture(fromTime: LocalDateTime): Long {
        val fromTimeUtc = fromTime.millis

        var isFuture = true
        var firstDate = Long.MAX_VALUE

        sectors.forEach { sector ->
            sector.departureStatus.dates?.let { dates ->
                firstDate = firstDate.coerceAtMost(dates.firstDate)
                isFuture = isFuture and (dates.lastDate > fromTimeUtc)
            }
            sector.returnStatus?.dates?.let { dates ->
                firstDate = firstDate.coerceAtMost(dates.firstDate)
                isFuture = isFuture and (dates.lastDate > fromTimeUtc)
            }
        }

        return if (isFuture) 0L else fromTimeUtc - firstDate
    }

    private val isAggregatedFlight: Boolean
        get() {
            val lastSector = sectors.last()
            return (
                lastSector.toPlaces.containGeneralType ||
                    LocationHelper.arePlacesOutsideRadius(lastSector.toPlaces.items)
                )
        }

    object Default {
        val CABIN_CLASS: CabinClass = CabinClass.ECONOMY
        val MIX_WITH_CABINS: List<CabinClass> = emptyList()
    }
}
