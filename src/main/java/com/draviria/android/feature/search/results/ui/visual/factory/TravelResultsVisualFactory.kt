/*
 * Builds display models for search result cards: each TravelItinerary becomes an ItineraryVisual
 * holding one SectorVisual per shown sector. createOneWayAndReturn and createMultiCityAndNomad are
 * the entry points, and both send every sector through convertSectorToVisual. That method gets the
 * departure and arrival text from DirectionDataVisualFactory and fills in duration, price, stay,
 * stop text and icons from the private helpers below. Before each sector is converted, the
 * dashed-underline flags are worked out from neighbouring segments or sectors; a flag marks where
 * an arrival station differs from the next departure station. Two A/B variants are read from
 * AbTestConfig each time they are used.
 */
package com.draviria.android.feature.search.results.ui.visual.factory

import android.annotation.SuppressLint
import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.remoteconfig.abtest.PricePerPassengerAbTest
import com.draviria.android.feature.search.remoteconfig.abtest.ResultCardsImprovementAbcTest
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel
import com.draviria.android.feature.search.results.ui.visual.model.ItineraryVisual
import com.draviria.android.feature.search.results.ui.visual.model.PricePassengerLabel
import com.draviria.android.feature.search.results.ui.visual.model.SectorVisual
import com.draviria.android.feature.search.travelparams.api.PlaceType
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.normalizeSectorId
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelSector
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.feature.travelitinerary.domain.firstVisibleSegmentOrNull
import com.draviria.android.feature.travelitinerary.domain.isGroundTransport
import com.draviria.android.feature.travelitinerary.domain.lastVisibleSegmentOrNull
import com.draviria.android.feature.travelitinerary.domain.nextSectorOrNull
import com.draviria.android.feature.travelitinerary.domain.previousSectorOrNull
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import com.draviria.android.shared.utils.formatAirlineImageUrl
import java.util.Locale
import com.draviria.android.feature.search.base.R as SearchBaseR
import com.draviria.android.orbit.R as OrbitR
import com.draviria.android.shared.uiview.R as UiViewR
import kiwi.orbit.compose.icons.R as IconsR

/**
 * Keeps no mutable state of its own. The A/B variants are read through getters rather than stored,
 * so a variant change between calls shows in the results built later.
 */
internal class TravelResultsVisualFactory(
    private val abTestConfig: AbTestConfig,
    private val blacklistedCarriersEngine: IBlacklistedCarriersEngine,
    private val directionDataVisualFactory: DirectionDataVisualFactory,
    private val resources: ResourcesHelper,
    private val currencyHelper: ICurrencyHelper
) {

    companion object

    /**
     * Calls getVariant on every access, so each itinerary's label uses the variant current at that
     * moment.
     */
    private val pricePerPassengerAbTestVariant: PricePerPassengerAbTest.Variant get() = abTestConfig.getVariant(PricePerPassengerAbTest)
    /**
     * True only for the RemoveNightsOfStay variant; every other variant keeps the nights-of-stay
     * text for all travel types.
     */
    private val isRemoveNightsOfStayEnabled get() = abTestConfig.getVariant(ResultCardsImprovementAbcTest) == ResultCardsImprovementAbcTest.Variant.RemoveNightsOfStay

    /**
     * Produces one visual per itinerary, in input order. An itinerary with a return sector gets
     * two sector visuals (outbound and return); any other itinerary gets only its first sector.
     */
    fun createOneWayAndReturn(
        itineraries: List<TravelItinerary>,
        priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
        travelParams: TravelParams
    ): List<ItineraryVisual> {
        return itineraries.map { itinerary ->
            val itineraryIcons = if (itinerary.containsReturnSector()) {
                convertItineraryToVisualReturn(itinerary, travelParams)
            } else {
                convertItineraryToVisualOneWay(itinerary, travelParams)
            }
            // Set from the search parameters, not from the itinerary, so an itinerary without a
            // return sector still gets 1 when the search is a return search.
            val isRoundTrip = if (travelParams.isReturn) 1 else 0

            ItineraryVisual(
                uniqueId = itinerary.uniqueId,
                pricePassengerLabel = getPricePassengerLabel(itinerary, travelParams),
                priceSectionVariant = priceSectionVariant,
                sectors = itineraryIcons,
                swipeDirection = isRoundTrip,
                travelItinerary = itinerary,
                seatsLeftLabel = getSeatsLeftLabel(itinerary.seatsLeft),
            )
        }
    }

    /**
     * Converts every sector, pairing it with the params sector at the same index. If the params
     * have fewer sectors, that pairing is null and isAirport then reports false. Unlike the
     * one-way/return path, no seats-left label is set and swipeDirection is always 0.
     */
    fun createMultiCityAndNomad(
        itineraries: List<TravelItinerary>,
        priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
        travelParams: TravelParams
    ): List<ItineraryVisual> = itineraries.map { itinerary ->
        val sectorVisuals = itinerary.sectors.mapIndexed { index, sector ->
            val previousSector = itinerary.previousSectorOrNull(index)?.visibleSegments?.lastOrNull()
            // At the first and last sector these neighbours are null, so the outer departure and
            // arrival are never underlined.
            val nextSector = itinerary.nextSectorOrNull(index)?.visibleSegments?.firstOrNull()

            convertSectorToVisual(
                travelParams = travelParams,
                sector = sector,
                paramsSector = travelParams.sectors.getOrNull(index),
                price = itinerary.price,
                isDepartureDashedUnderline = (previousSector != null) && previousSector.isStationArrivalDifferentWithDeparture(
                    sector.visibleSegments.firstOrNull()
                ),
                isArrivalDashedUnderline = sector.visibleSegments.lastOrNull()
                    ?.isStationArrivalDifferentWithDeparture(nextSector) == true
            )
        }
        ItineraryVisual(
            uniqueId = itinerary.uniqueId,
            pricePassengerLabel = getPricePassengerLabel(itinerary, travelParams),
            priceSectionVariant = priceSectionVariant,
            sectors = sectorVisuals,
            swipeDirection = 0,
            travelItinerary = itinerary,
        )
    }

    /**
     * Returns null when there are one or fewer passengers. Otherwise the variant decides: show the
     * passenger count, show the per-passenger price (for example 300 for 3 passengers gives 100,
     * in the itinerary's currency), or show nothing.
     */
    private fun getPricePassengerLabel(
        itinerary: TravelItinerary,
        travelParams: TravelParams
    ): PricePassengerLabel? {
        val passengersCount = travelParams.passengersCount
        if (passengersCount <= 1) return null

        return when (pricePerPassengerAbTestVariant) {
            PricePerPassengerAbTest.Variant.EnabledPassengers -> PricePassengerLabel.Passengers(passengersCount)
            PricePerPassengerAbTest.Variant.EnabledPrice -> PricePassengerLabel.Price(
                Money((itinerary.price / passengersCount).value, itinerary.price.currency)
            )
            PricePerPassengerAbTest.Variant.None, PricePerPassengerAbTest.Variant.Disabled -> null
        }
    }

    /**
     * Endpoints and airport checks use all segments, but stop counts use only visibleSegments.
     * sector.segments must not be empty, because first() and last() throw on an empty list.
     */
    @SuppressLint("DeprecatedFeatureDetector")
    private fun convertSectorToVisual(
        travelParams: TravelParams,
        sector: TravelSector,
        paramsSector: TravelParamsSector?,
        price: Money,
        isDepartureDashedUnderline: Boolean = false,
        isArrivalDashedUnderline: Boolean = false
    ): SectorVisual {
        val firstSegment = sector.segments.first()
        val lastSegment = sector.segments.last()
        val departurePoint = firstSegment.departure
        val arrivalPoint = lastSegment.arrival
        // A locked sector gets the open-lock icon as its swipe action and an unlocked sector gets
        // the closed lock, so the icon matches what the swipe would do.
        val lockIconRes = if (sector.isLocked) IconsR.drawable.ic_orbit_lock_open else IconsR.drawable.ic_orbit_lock
        val sectorId = sector.id.normalizeSectorId()
        // Arrival and departure points are both passed, arrival first. The aircraft flag comes
        // from the first segment here and from the last segment for arrival data.
        val departure = directionDataVisualFactory.getDepartureData(
            arrivalPoint,
            departurePoint,
            firstSegment.transport.vehicleType == VehicleType.AIRCRAFT,
            isDepartureDashedUnderline,
            isAirport(sector = sector, paramsSector = paramsSector, isDeparture = true),
            travelParams,
        )
        val arrival = directionDataVisualFactory.getArrivalData(
            arrivalPoint,
            departurePoint,
            lastSegment.transport.vehicleType == VehicleType.AIRCRAFT,
            isArrivalDashedUnderline,
            isAirport(sector, paramsSector, isDeparture = false),
            travelParams
        )
        // A date is set only when the sector departs and arrives on the same calendar day and the
        // direction factory is not removing dates for these params.
        val sameDate = getSameDate(
            arrivalPoint,
            departurePoint,
            directionDataVisualFactory.isRemoveDatesAndPlaces(travelParams)
        )
        // stops is the number of visible segments minus one, e.g. 3 visible segments give 2; an
        // empty visible list would give -1.
        return SectorVisual(
            id = sectorId,
            departure = departure,
            arrival = arrival,
            sameDate = sameDate,
            duration = sector.duration.formatLocalized(DurationStyle.Itinerary, Locale.getDefault()),
            price = currencyHelper.formatInSelected(price),
            stay = getStayMessage(travelParams.travelType, sector),
            stops = sector.visibleSegments.size - 1,
            stopsCount = getStopCounts(sector.visibleSegments),
            carrierIcons = sector.getCarrierIcons(),
            transportIcons = sector.getTransports(),
            swipeActionIcon = lockIconRes,
            isLocked = sector.isLocked
        )
    }

    /**
     * Uses the first itinerary sector and the first params sector, and throws if either list is
     * empty. The underline flags keep their false defaults.
     */
    private fun convertItineraryToVisualOneWay(
        itinerary: TravelItinerary,
        travelParams: TravelParams,
    ): List<SectorVisual> {
        return listOf(
            convertSectorToVisual(
                travelParams,
                itinerary.sectors.first(),
                travelParams.sectors.first(),
                itinerary.price,
            )
        )
    }

    /**
     * Uses the first non-return and the first return sector; first with a predicate throws if
     * either is missing. Both sectors share the first params sector, and isAirport swaps departure
     * and destination for the return one.
     */
    private fun convertItineraryToVisualReturn(
        itinerary: TravelItinerary,
        travelParams: TravelParams
    ): List<SectorVisual> {
        val paramsSector = travelParams.sectors.first()
        val departureTravelSector = itinerary.sectors.first { !it.isReturn }
        val returnTravelSector = itinerary.sectors.first { it.isReturn }
        // The flags mirror each other: the inbound mismatch underlines the outbound arrival and
        // the return departure, while the outbound mismatch underlines the outbound departure and
        // the return arrival.
        return listOf(
            convertSectorToVisual(
                travelParams = travelParams,
                sector = departureTravelSector,
                paramsSector = paramsSector,
                price = itinerary.price,
                isDepartureDashedUnderline = itinerary.isOutboundPlaceDifferent(),
                isArrivalDashedUnderline = isInboundPlaceDifferent(departureTravelSector, returnTravelSector)
            ),
            convertSectorToVisual(
                travelParams = travelParams,
                sector = returnTravelSector,
                paramsSector = paramsSector,
                price = itinerary.price,
                isDepartureDashedUnderline = isInboundPlaceDifferent(departureTravelSector, returnTravelSector),
                isArrivalDashedUnderline = itinerary.isOutboundPlaceDifferent()
            )
        )
    }

    /**
     * Joins the stop text with an optional change-place suffix. For example, three segments with
     * an airport change give the two-stopovers text followed by " - " and the change-airport text.
     */
    private fun getStopCounts(segments: List<TravelSegment>) =
        getNumberOfStopsPart(segments.size - 1) + getChangePlacePart(segments)

    /**
     * Negative counts also fall to the else branch and are formatted as a number.
     */
    private fun getNumberOfStopsPart(numberOfStops: Int) = when (numberOfStops) {
        0 ->
            resources.getString(SearchBaseR.string.mobile_search_results_sector_direct)

        1 ->
            resources.getString(SearchBaseR.string.mobile_search_results_sector_one_stopover)

        else ->
            resources.getString(SearchBaseR.string.mobile_search_results_sector_stopovers, numberOfStops)
    }

    /**
     * The suffix depends on the set of change kinds. No changes give an empty string. Only AIR
     * gives the change-airport text and only GROUND gives the change-station text. Any mix, such
     * as {AIR, GROUND} or anything containing MIXED, gives the generic change-place text.
     */
    private fun getChangePlacePart(segments: List<TravelSegment>): String {
        val transports = changePlaceTransports(segments)
        return when {
            transports.isEmpty() ->
                ""

            transports == setOf(TransportChange.AIR) ->
                " - ${resources.getString(R.string.mobile_search_results_sector_change_airport)}"

            transports == setOf(TransportChange.GROUND) ->
                " - ${resources.getString(R.string.mobile_search_results_sector_change_station)}"

            else ->
                " - ${resources.getString(R.string.mobile_search_results_sector_change_place)}"
        }
    }

    // Kinds of place changes between consecutive segments whose arrival and next departure stations differ.
    private fun changePlaceTransports(segments: List<TravelSegment>) = segments
        .mapIndexed { index, currentSegment ->
            segments.getOrNull(index - 1)?.let { previousSegment ->
                if (previousSegment.isStationArrivalDifferentWithDeparture(currentSegment)) {
                    // Both segments by aircraft give AIR, and both by ground transport give
                    // GROUND. Every other pairing, including air to ground, gives MIXED.
                    when {
                        previousSegment.transport.vehicleType == VehicleType.AIRCRAFT && currentSegment.transport.vehicleType == VehicleType.AIRCRAFT ->
                            TransportChange.AIR

                        previousSegment.isGroundTransport && currentSegment.isGroundTransport ->
                            TransportChange.GROUND

                        else ->
                            TransportChange.MIXED
                    }
                } else {
                    // No change kind is recorded when the stations match. The first segment has no
                    // predecessor, so let is skipped and it also yields null.
                    null
                }
            }
        }
        .filterNotNull()
        .toSet()

    /**
     * The city comes from the last segment's arrival. With the removal variant on, one-way and
     * return sectors get no stay text, while multi-city and nomad sectors always keep it.
     */
    private fun getStayMessage(travelType: TravelType, sector: TravelSector): String? {
        val arrivalCity = sector.segments.last().arrival.city.name

        return if (isRemoveNightsOfStayEnabled) {
            when (travelType) {
                TravelType.ONE_WAY -> null
                TravelType.RETURN -> null
                TravelType.MULTI_CITY -> getStayMessage(sector.nightsInDestination, arrivalCity)
                TravelType.NOMAD -> getStayMessage(sector.nightsInDestination, arrivalCity)
            }
        } else {
            getStayMessage(sector.nightsInDestination, arrivalCity)
        }
    }

    /**
     * Exactly 1 night uses the singular string; every other value, 0 included, uses the plural
     * string with the count.
     */
    private fun getStayMessage(nightsInDestination: Int, arrivalCity: String) =
        if (nightsInDestination == 1) {
            resources.getString(
                R.string.mobile_search_result_one_night_in_destination,
                arrivalCity
            )
        } else {
            resources.getString(
                R.string.mobile_search_result_nights_in_destination,
                nightsInDestination,
                arrivalCity
            )
        }

    /**
     * Compares the departure date of the first segment with the arrival date of the last. When
     * they match, it returns the departure date formatted for the default locale.
     */
    private fun getSameDate(arrival: TravelSegment.Point, departure: TravelSegment.Point, isRemoveDates: Boolean) =
        if (!isRemoveDates && departure.time.date == arrival.time.date) {
            departure.time.date.formatLocalized(DateStyle.ItineraryPresent, Locale.getDefault())
        } else {
            null
        }

    /**
     * Checks whether the sector's endpoint station, matched by umbrellaId, is among the
     * airport-type places the user searched for. A return sector departs from the params
     * destination and arrives at the params departure, so the place lists are swapped for it.
     */
    private fun isAirport(sector: TravelSector, paramsSector: TravelParamsSector?, isDeparture: Boolean) = when {
        paramsSector == null ->
            false

        else ->
            if (isDeparture) {
                if (sector.isReturn) {
                    paramsSector.destination.allPlaces
                } else {
                    paramsSector.departure.allPlaces
                }
            } else {
                if (sector.isReturn) {
                    paramsSector.departure.allPlaces
                } else {
                    paramsSector.destination.allPlaces
                }
            }.filter { it.type == PlaceType.AIRPORT }.let { airports ->
                airports.any {
                    if (isDeparture) {
                        it.id == sector.segments.first().departure.station.umbrellaId
                    } else {
                        it.id == sector.segments.last().arrival.station.umbrellaId
                    }
                }
            }
    }

    /**
     * Builds one icon per distinct carrier id. Blacklisted carriers get a fixed icon on a product
     * background. Every other carrier gets an image URL built with a 2dp size converted to pixels.
     * The final distinct drops icons equal to one already listed.
     */
    private fun TravelSector.getCarrierIcons() = segments
        .map { it.transport }
        .distinctBy { it.carrierId }
        .map {
            if (blacklistedCarriersEngine.isCarrierBlacklisted(it.carrierId)) {
                SectorVisual.CarrierIcon(
                    background = R.drawable.background_rounded_product,
                    icon = OrbitR.drawable.orbit_icon_kiwicom_medium_white,
                )
            } else {
                SectorVisual.CarrierIcon(
                    background = UiViewR.drawable.background_rounded_cloud_light,
                    url = it.carrierId.formatAirlineImageUrl(resources.dpToPxRounded(2))
                )
            }
        }.distinct()

    // Sectors flown only by aircraft show no transport icons.
    private fun TravelSector.getTransports() =
        segments.map { it.transport.vehicleType }.distinct().takeIf { it != listOf(VehicleType.AIRCRAFT) }
            ?.sortedBy { it.orderValue }
            ?.mapNotNull {
                // Vehicle types are sorted by orderValue first. A mixed sector such as aircraft
                // and train shows both icons, the airplane included.
                when (it) {
                    VehicleType.AIRCRAFT -> IconsR.drawable.ic_orbit_airplane_up
                    VehicleType.TRAIN -> IconsR.drawable.ic_orbit_train
                    VehicleType.BUS -> IconsR.drawable.ic_orbit_bus
                }
            }
            ?: listOf()

    /**
     * Shows a label only for 1, 2 or 3 seats: 1 uses the singular string and 2 or 3 the plural.
     * Null, more than 3, and 0 or fewer give no label. The check for 1 must stay ahead of the
     * check for 1 or fewer.
     */
    private fun getSeatsLeftLabel(seatsLeft: Int?): StringValue? {
        return when {
            seatsLeft == null -> null

            seatsLeft > 3 -> null

            seatsLeft == 1 -> {
                StringValue.ParameterizedString(R.string.mobile_search_detail_seats_left_label_one, seatsLeft)
            }
            seatsLeft <= 1 -> null

            else -> {
                StringValue.ParameterizedString(R.string.mobile_search_detail_seats_left_label_many, seatsLeft)
            }
        }
    }

    /**
     * Compares the arrival of the itinerary's last visible segment with the departure of its first
     * visible segment. This is true when the trip ends at a different station than it started
     * from, and false when either segment is missing.
     */
    private fun TravelItinerary.isOutboundPlaceDifferent() =
        lastVisibleSegmentOrNull()?.isStationArrivalDifferentWithDeparture(firstVisibleSegmentOrNull()) == true

    /**
     * True when the outbound sector's last visible arrival station differs from the return
     * sector's first visible departure station; false if either side has no visible segments.
     */
    private fun isInboundPlaceDifferent(departureTravelSector: TravelSector, returnTravelSector: TravelSector) =
        departureTravelSector.visibleSegments.lastOrNull()?.isStationArrivalDifferentWithDeparture(
            returnTravelSector.visibleSegments.firstOrNull()
        ) == true

    /**
     * Change kinds are collected into a set, so only which kinds occur matters, not how many
     * times.
     */
    private enum class TransportChange {

        AIR, GROUND, MIXED
    }
}
