/*
 * Builds the request arguments of a flight search from the form's TravelParams.
 * createRequestFromParams picks the argument type by the search kind. Classic, multi-city and
 * aggregated requests build one FlightParameters per sector through createFlightParameters, and
 * nomad requests use createNomadParameters. Shared helpers turn dates into the request's date
 * format and turn filters into request values. A filter still at its default bound is sent as
 * null. The factory keeps no state of its own; locale, unit formatting and the cabin-bag feature
 * switch come from the injected helpers.
 */
package com.draviria.android.search.travelform.network.request

import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.BagDistributor
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParams.FlightRequestType
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelStatus
import com.draviria.android.search.travelresults.model.tag.TravelFilters
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.request
import com.evtevia.skypicker.extension.toLocalDateTime
import org.joda.time.LocalDateTime
import java.util.Locale

/**
 * Turns the search form's TravelParams into the GraphQL arguments of the flight searches: one
 * request per search kind (classic, multi-city, aggregated "anywhere", nomad).
 */
class TravelRequestsFactory(
    private val featureConfig: FeatureConfig,
    private val localesHelper: LocalesHelper,
    private val unitsHelper: UnitsHelper
) {

    /**
     * Classic searches use only the first sector. Multi-city searches build one parameter set per
     * sector and also send the locale at the top level. All kinds read params.sectors with
     * first(), last() or map, so an empty sector list throws NoSuchElementException on every
     * branch except multi-city, which sends an empty request list.
     */
    fun createRequestFromParams(params: TravelParams): RetroGraphRequestArguments =
        when (params.flightRequestType()) {
            FlightRequestType.CLASSIC_FLIGHTS -> FlightsArguments(FlightsArguments.FlightsSourceArguments(createFlightParameters(params, params.sectors.first())))
            FlightRequestType.AGGREGATED_FLIGHTS -> createAggregationFlightsRequestFromParams(params)
            FlightRequestType.MULTI_FLIGHTS -> FlightsMultiArguments(
                FlightsMultiArguments.FlightsSourceArguments(
                    requests = params.sectors.map { createFlightParameters(params, it) },
                    locale = localesHelper.flightsApiLocaleCode
                )
            )
            FlightRequestType.NOMAD_FLIGHTS -> NomadArguments(NomadArguments.FlightsSourceArguments(createNomadParameters(params)))
        }

    /**
     * Uses the last sector, which is the first one too when there is only one. The result is the
     * classic parameter set with oneForCity set to true.
     */
    fun createAggregationFlightsRequestFromParams(params: TravelParams): AggregationFlightsArguments =
        AggregationFlightsArguments(
            AggregationFlightsArguments.FlightsSourceArguments(
                createFlightParameters(params, params.sectors.last()).copy(oneForCity = true)
            )
        )

    /**
     * A return sector whose status is tts gets no return dates; it sends its tts pair as
     * daysInDestination instead. For example, tts (3, 7) gives returnFrom and returnTo null,
     * daysInDestinationFrom 3 and daysInDestinationTo 7. Any return status, tts or not, makes the
     * flight ROUND.
     */
    private fun createFlightParameters(params: TravelParams, sector: TravelParamsSector): FlightParameters {
        val (dateFrom, dateTo) = formatDates(sector.departureStatus)
        val returnStatus = sector.returnStatus
        val returnDates = returnStatus?.takeUnless { it.isTts }?.let { formatDates(it) }
        val filters = params.filters
        // isReturn gates every return-only filter below, so a one-way search never sends return
        // times, return fly days or return airports even if the filters hold them.
        val isReturn = returnStatus != null
        // The bag totals are split between adults and children by BagDistributor. Cabin bags are
        // then sent only while the cabin-bags feature is enabled.
        val checkedBags = BagDistributor.distributeCheckedBags(params.checkedBagsCount, params.adultsCount, params.childrenCount)
        val cabinBags = BagDistributor.distributeCabinBags(params.cabinBagsCount, params.adultsCount, params.childrenCount)
        val sortType = params.sortType()
        // Default bounds are left out so the request carries only real limits. Time filters use 0
        // and 24, stopovers use 0 and 25, and price uses 0 and 3000. For example,
        // departureTimeFrom 6 is sent as "6:00", and 0 is sent as null. Airline and
        // stopover-airport lists are joined with commas.
        return FlightParameters(
            dateFrom = dateFrom,
            dateTo = dateTo,
            flyFrom = sector.fromPlaces.getPositionsIds(),
            to = sector.toPlaces.getPositionsIds().takeIf { it.isNotEmpty() },
            adults = params.adultsCount,
            children = params.childrenCount,
            infants = params.infantsCount,
            locale = localesHelper.flightsApiLocaleCode,
            typeFlight = if (isReturn) FlightParameters.TypeFlight.ROUND else FlightParameters.TypeFlight.ONEWAY,
            returnFrom = returnDates?.first,
            returnTo = returnDates?.second,
            daysInDestinationFrom = returnStatus?.tts?.first,
            daysInDestinationTo = returnStatus?.tts?.second,
            sort = sortType.sort,
            asc = sortType.asc,
            sectorIds = params.lockedSectorId?.let { listOf(it) },
            adultHoldBag = checkedBags.adultBags,
            childHoldBag = checkedBags.childBags,
            adultHandBag = cabinBags.adultBags.takeIf { featureConfig.isCabinBagsInSearchEnabled },
            childHandBag = cabinBags.childBags.takeIf { featureConfig.isCabinBagsInSearchEnabled },
            selectedCabins = listOf(params.cabinClass.toRequestCabinClass()),
            mixWithCabins = params.mixWithCabins?.map { it.toRequestCabinClass() }?.takeIf { it.isNotEmpty() },
            departureTimeFrom = filters.departureTimeFrom.toHour(0),
            departureTimeTo = filters.departureTimeTo.toHour(24),
            arrivalTimeFrom = filters.arrivalTimeFrom.toHour(0),
            arrivalTimeTo = filters.arrivalTimeTo.toHour(24),
            returnDepartureTimeFrom = filters.returnDepartureTimeFrom?.toHour(0)?.takeIf { isReturn },
            returnDepartureTimeTo = filters.returnDepartureTimeTo?.toHour(24)?.takeIf { isReturn },
            returnArrivalTimeFrom = filters.returnArrivalTimeFrom?.toHour(0)?.takeIf { isReturn },
            returnArrivalTimeTo = filters.returnArrivalTimeTo?.toHour(24)?.takeIf { isReturn },
            flyDays = filters.flyDays?.toFlyDays(),
            returnFlyDays = filters.returnFlyDays?.toFlyDays()?.takeIf { isReturn },
            stopoverFrom = filters.stopoverFrom?.toHour(0),
            stopoverTo = filters.stopoverTo?.toHour(25),
            maxFlyDuration = filters.maxFlyDuration,
            maxStopovers = filters.maxStopovers,
            connectionsOnDifferentAirport = filters.connectionsOnDifferentAirport,
            returnFromDifferentAirport = filters.returnFromDifferentAirport?.takeIf { isReturn },
            returnToDifferentAirport = filters.returnToDifferentAirport?.takeIf { isReturn },
            priceFrom = filters.priceFrom.takeIf { it != 0 },
            priceTo = filters.priceTo.takeIf { it != 3000 },
            selectedAirlines = filters.selectedAirlines?.joinToString(","),
            selectedAirlinesExclude = filters.selectedAirlinesExclude,
            selectedStopoverAirports = filters.selectedStopoverAirports?.joinToString(","),
            selectedStopoverAirportsExclude = filters.selectedStopoverAirportsExclude,
            vehicleType = filters.vehicleTypes
        )
    }

    /**
     * The first sector starts the trip and the last one ends it; the places between are the
     * stopovers, each with the nights spent there.
     */
    private fun createNomadParameters(params: TravelParams): NomadParameters {
        // The trip starts at the first sector's origin and ends at the last sector's origin. Its
        // return window is the last sector's departure dates.
        val first = params.sectors.first()
        val last = params.sectors.last()
        val (dateFrom, dateTo) = formatDates(first.departureStatus)
        val (returnFrom, returnTo) = formatDates(last.departureStatus)
        return NomadParameters(
            adults = params.adultsCount,
            children = params.childrenCount,
            infants = params.infantsCount,
            dateFrom = dateFrom,
            dateTo = dateTo,
            flyFrom = first.fromPlaces.getPositionsIds(),
            flyTo = last.fromPlaces.getPositionsIds(),
            returnFrom = returnFrom,
            returnTo = returnTo,
            locale = localesHelper.flightsApiLocaleCode,
            sort = params.sortType().sort,
            vehicleType = params.filters.vehicleTypes,
            via = params.sectors.drop(1).dropLast(1).map { sector ->
                NomadParameters.Via(
                    locations = listOf(sector.fromPlaces.getPositionsIds()),
                    dateRange = null,
                    nightsRange = sector.departureStatus.tts?.let { listOf(it.first, it.second) },
                    arrivalMaxStopovers = params.filters.maxStopovers,
                    departureMaxStopovers = params.filters.maxStopovers
                )
            }
        )
    }

    /**
     * Anytime (and a status without dates) searches from now to six months ahead.
     */
    private fun formatDates(status: TravelStatus): Pair<String, String> {
        // now() is called once for each bound.
        val dates = status.dates
        return if (dates == null || status.isAnytime) {
            format(LocalDateTime.now()) to format(LocalDateTime.now().plusMonths(6))
        } else {
            // A fixed range sends its first and last date as the window bounds.
            format(dates.firstDate.toLocalDateTime()) to format(dates.lastDate.toLocalDateTime())
        }
    }

    /**
     * Locale.ROOT keeps the date text the same whatever the device language.
     */
    private fun format(dateTime: LocalDateTime): String =
        unitsHelper.formatTimeWithPattern(dateTime, FlightParameters.DATE_FORMAT, Locale.ROOT)

    /**
     * Hours are sent as "H:00"; the filter's default bound sends nothing.
     */
    private fun Int.toHour(default: Int): String? = takeIf { it != default }?.let { "$it:00" }

    /**
     * "0123456" holds the day numbers, Sunday being 0.
     */
    private fun String.toFlyDays(): List<FlightParameters.FlyDay>? =
        takeIf { it != TravelFilters.Default.FLY_DAYS }
            ?.mapNotNull { FlightParameters.FlyDay.values().getOrNull(it.digitToInt()) }

    /**
     * An unknown or missing API representation falls back to ECONOMY, so the request always
     * carries a cabin class.
     */
    private fun CabinClass.toRequestCabinClass(): FlightParameters.CabinClass =
        FlightParameters.CabinClass.fromApiRepresentation(searchBeRepresentation.lowercase(Locale.ROOT))
            ?: FlightParameters.CabinClass.ECONOMY

    companion object {

        /**
         * Wraps the response type's Kotlin class and the arguments into a retrograph Request.
         */
        fun <T : Any> createRequest(responseClass: Class<T>, arguments: Any?): Request =
            responseClass.kotlin.request(arguments)
    }
}
