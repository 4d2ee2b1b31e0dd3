/*
 * Converts a flight search's TravelParams into the values that analytics events expect: trip type
 * in three event schemas, cabin class, sorting, place ids, date types, date ranges and a
 * wide-search flag. Places come from the first or last sector, while every date comes from the
 * first sector only. toEventSearchForm gathers most of these helpers into one SearchForm. Stored
 * epoch-millisecond dates become UTC calendar dates before any day count is taken. Helpers that
 * index sectors[0] throw on a search with no sectors, whereas the place helpers and the
 * wide-search checks fall back to empty lists or true.
 */
package com.draviria.android.feature.search.tracking.api

import com.draviria.android.feature.search.travelparams.api.Place
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.android.feature.tracking.event.model.enums.search.ExponeaTripType
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.events.search.DateType
import com.draviria.mobile.events.search.MixedClasses
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import com.draviria.mobile.events.search.resultlist.ResultsReceivedEvent
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import com.draviria.mobile.events.common.CabinClass as EventCabinClass
import com.draviria.mobile.events.common.TripType as CommonTripType

/**
 * With no sectors or no departure status the comparison is against null, so the result is false.
 */
val TravelParams.isFromAnytime: Boolean
    get() = sectors.firstOrNull()?.departureStatus?.type == TravelStatus.StatusType.ANYTIME

/**
 * Reads the last sector, so in a multi-sector search only the final leg's return counts. A missing
 * return status gives false.
 */
val TravelParams.isToAnytime: Boolean
    get() = sectors.lastOrNull()?.returnStatus?.type == TravelStatus.StatusType.ANYTIME

/**
 * Wraps the label in a one-element list, because mixed classes are not expanded here.
 */
val TravelParams.selectedCabinClass: List<String>
    get() = when (cabinClass) {
        CabinClass.ECONOMY -> listOf("Economy")
        CabinClass.PREMIUM_ECONOMY -> listOf("Premium Economy")
        CabinClass.BUSINESS -> listOf("Business")
        CabinClass.FIRST_CLASS -> listOf("First Class")
    }

/**
 * Each sort type maps to one fixed label string, which events send as they are.
 */
val TravelParams.sortTagStringValue: String
    get() {
        return when (sortType) {
            SortType.BEST -> "Best"
            SortType.CHEAPEST -> "Cheapest"
            SortType.FASTEST -> "Fastest"
            SortType.EARLIEST -> "Earliest"
            SortType.POPULAR -> "Popular"
            SortType.SOURCE_LANDING_DESC -> "Latest landing destination airport return flight"
            SortType.SOURCE_LANDING_ASC -> "Earliest landing destination airport return flight"
            SortType.SOURCE_TAKEOFF_DESC -> "Latest take-off airport of origin first flight"
            SortType.SOURCE_TAKEOFF_ASC -> "Earliest take-off airport of origin first flight"
            SortType.DESTINATION_LANDING_DESC -> "Latest landing destination airport first flight"
            SortType.DESTINATION_LANDING_ASC -> "Earliest landing destination airport first flight"
            SortType.DESTINATION_TAKEOFF_DESC -> "Latest take-off airport of origin return flight"
            SortType.DESTINATION_TAKEOFF_ASC -> "Earliest take-off airport of origin return flight"
        }
    }

val TravelParams.tripType: TripType
    get() = when (travelType) {
        TravelType.ONE_WAY -> TripType.ONE_WAY
        TravelType.RETURN -> TripType.RETURN
        TravelType.MULTI_CITY -> TripType.MULTICITY
        TravelType.NOMAD -> TripType.NOMAD
    }

/**
 * Aggregated searches show destination cards rather than individual flights.
 */
fun TravelParams.toResultListType(): ResultsReceivedEvent.ResultListType =
    when {
        isAggregated -> ResultsReceivedEvent.ResultListType.Destinations
        else -> ResultsReceivedEvent.ResultListType.Flights
    }

fun TravelParams.toCommonTripType(): CommonTripType = travelType.toCommonTripType()

fun TravelType.toCommonTripType(): CommonTripType =
    when (this) {
        TravelType.ONE_WAY -> CommonTripType.Oneway
        TravelType.RETURN -> CommonTripType.Return
        TravelType.MULTI_CITY -> CommonTripType.Multicity
        TravelType.NOMAD -> CommonTripType.Nomad
    }

fun TravelParams.toExponeaTripType(): ExponeaTripType =
    when (travelType) {
        TravelType.ONE_WAY -> ExponeaTripType.ONE_WAY
        TravelType.RETURN -> ExponeaTripType.RETURN
        TravelType.MULTI_CITY -> ExponeaTripType.MULTI_CITY
        TravelType.NOMAD -> ExponeaTripType.NOMAD
    }

fun TravelParams.toEventMixedClasses(): MixedClasses =
    if (mixedCabinClasses) MixedClasses.Enabled else MixedClasses.Disabled

/**
 * Throws IndexOutOfBoundsException when sectors is empty.
 */
fun TravelParams.toDepartureDateType(): DateType = sectors[0].departureStatus.type.toDateType()

fun TravelParams.toEventCabinClass(): EventCabinClass =
    when (cabinClass) {
        CabinClass.ECONOMY -> EventCabinClass.Economy
        CabinClass.PREMIUM_ECONOMY -> EventCabinClass.PremiumEconomy
        CabinClass.BUSINESS -> EventCabinClass.Business
        CabinClass.FIRST_CLASS -> EventCabinClass.FirstClass
    }

/**
 * Takes the legacyId of every place in the first sector's departure. It gives an empty list when
 * there are no sectors or no departure.
 */
fun TravelParams.toDeparturePlaces(): List<String> =
    sectors.firstOrNull()?.departure?.allPlaces?.map { it.legacyId } ?: emptyList()

/**
 * For multi-city trips the destination is the last sector's end. For example, sectors A→B and C→D
 * report D's ids.
 */
fun TravelParams.toDestinationPlaces(): List<String> =
    when (travelType) {
        TravelType.ONE_WAY, TravelType.RETURN, TravelType.MULTI_CITY -> {
            sectors.lastOrNull()?.destination?.allPlaces?.map { it.legacyId }
        }
        // Nomad trips end where the last sector departs from
        TravelType.NOMAD -> {
            sectors.lastOrNull()?.departure?.allPlaces?.map { it.legacyId }
        }
    } ?: emptyList()

/**
 * The arguments are positional, so their order must match SearchForm's constructor exactly. The
 * date fields describe the first sector only.
 */
fun TravelParams.toEventSearchForm(): SearchForm =
    SearchForm(
        toCommonTripType(),
        toEventCabinClass(),
        toEventMixedClasses(),
        toDeparturePlaces(),
        toDestinationPlaces(),
        toDepartureDateType(),
        eventDepartureStartDate,
        toDaysFromDepartureStartDate(),
        toReturnDateType(),
        eventReturnStartDate,
        toDaysFromReturnStartDate(),
        toTimeOfStayMin(),
        toTimeOfStayMax(),
        adultsCount,
        childrenCount,
        infantsCount,
        cabinBagsCount,
        checkedBagsCount
    )

/**
 * Counts whole days between the first and last departure dates. For example, the 1st to the 5th
 * gives 4, and a single day gives 0.
 */
fun TravelParams.toDaysFromDepartureStartDate(): Int =
    ChronoUnit.DAYS.between(eventDepartureStartDate, eventDepartureEndDate).toInt()

/**
 * This is null when either return date is missing, for example on a search with no return status.
 */
fun TravelParams.toDaysFromReturnStartDate(): Int? =
    eventReturnStartDate?.let { start ->
        eventReturnEndDate?.let { end -> ChronoUnit.DAYS.between(start, end).toInt() }
    }

fun TravelParams.toReturnDateType(): DateType? = sectors[0].returnStatus?.type?.toDateType()

/**
 * tts is a pair whose first value is the minimum stay and whose second value is the maximum.
 */
fun TravelParams.toTimeOfStayMin(): Int? = sectors[0].returnStatus?.tts?.first

fun TravelParams.toTimeOfStayMax(): Int? = sectors[0].returnStatus?.tts?.second

fun TravelParams.toEventsSorting(): Sorting = toSorting()

/**
 * BEST and CHEAPEST both report as Recommended.
 */
fun TravelParams.toSorting(): Sorting =
    when (sortType) {
        SortType.BEST -> Sorting.Recommended
        SortType.CHEAPEST -> Sorting.Recommended
        SortType.FASTEST -> Sorting.Shortest
        SortType.EARLIEST -> Sorting.Earliest
        SortType.POPULAR -> Sorting.Popular
        SortType.SOURCE_LANDING_DESC -> Sorting.SourceLandingDesc
        SortType.SOURCE_LANDING_ASC -> Sorting.SourceLandingAsc
        SortType.SOURCE_TAKEOFF_DESC -> Sorting.SourceTakeoffDesc
        SortType.SOURCE_TAKEOFF_ASC -> Sorting.SourceTakeoffAsc
        SortType.DESTINATION_LANDING_DESC -> Sorting.DestinationLandingDesc
        SortType.DESTINATION_LANDING_ASC -> Sorting.DestinationLandingAsc
        SortType.DESTINATION_TAKEOFF_DESC -> Sorting.DestinationTakeoffDesc
        SortType.DESTINATION_TAKEOFF_ASC -> Sorting.DestinationTakeoffAsc
    }

/**
 * Multi-city and nomad searches always count as wide, whatever their places and dates.
 */
fun TravelParams.toIsWideSearch(): Boolean =
    when (travelType) {
        TravelType.ONE_WAY -> isWideSearchOneWay
        TravelType.RETURN -> isWideSearchReturn
        TravelType.MULTI_CITY -> true
        TravelType.NOMAD -> true
    }

// Cities and stations are specific places; areas (country, region, anywhere...) are not.
private val Place.isSpecificType: Boolean
    get() = type in listOf(PlaceType.CITY, PlaceType.AIRPORT, PlaceType.BUS_STATION, PlaceType.TRAIN_STATION)

// A search is narrow only for a single sector with one specific departure place, one specific destination and a specific date
val TravelParams.isWideSearchOneWay: Boolean
    get() = sectors.singleOrNull()?.let {
        // Several places, no places, a missing departure or one non-specific place all make this
        // true.
        val departureSectorIsNotForSpecificPlace = (it.departure?.allPlaces?.singleOrNull()?.isSpecificType ?: false).not()
        val destinationSectorIsNotForSpecificPlace = (it.destination?.allPlaces?.singleOrNull()?.isSpecificType ?: false).not()
        // Missing departure dates count as not specific.
        val departureDateIsNotSpecific = (it.departureDates?.isSpecific ?: false).not()

        // Any single vague part makes the search wide. With zero sectors or more than one sector,
        // the elvis operator below yields true.
        departureSectorIsNotForSpecificPlace || destinationSectorIsNotForSpecificPlace || departureDateIsNotSpecific
    } ?: true

/**
 * A return search is narrow only if its outbound part is narrow and the single sector has specific
 * return dates. A missing return status counts as wide.
 */
private val TravelParams.isWideSearchReturn: Boolean
    get() = isWideSearchOneWay || sectors.singleOrNull()?.returnStatus?.dates?.isSpecific != true

/**
 * All four date getters read sector 0 and throw when sectors is empty.
 */
private val TravelParams.eventDepartureStartDate: LocalDate
    get() = sectors[0].departureStatus.firstDate.toJavaLocalDate()

private val TravelParams.eventDepartureEndDate: LocalDate
    get() = sectors[0].departureStatus.lastDate.toJavaLocalDate()

private val TravelParams.eventReturnStartDate: LocalDate?
    get() = sectors[0].returnStatus?.firstDate?.toJavaLocalDate()

private val TravelParams.eventReturnEndDate: LocalDate?
    get() = sectors[0].returnStatus?.lastDate?.toJavaLocalDate()

/**
 * Fixing the offset to UTC keeps the calendar date independent of the device time zone. For
 * example, 0 becomes 1970-01-01.
 */
private fun Long.toJavaLocalDate(): LocalDate =
    Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDate()
