/*
 * Builds analytics event payloads for one selected itinerary: a search-flight-selected event, a
 * flight-selected event, a Facebook viewed-content event and a Firebase view-item event. The
 * derived properties recompute from the itinerary's sectors and segments on every access. The
 * builders combine these properties with passenger and trip data from TravelParams, with prices
 * formatted or converted through the currency helper, and with session values from the
 * common-properties store. Several getters index the first sector and its first segment directly,
 * so the itinerary must have at least one sector with at least one segment. The class holds no
 * mutable state, so the builders can be called in any order.
 */
package com.draviria.android.feature.search.results.ui.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.filtertags.api.domain.SearchTagType
import com.draviria.android.feature.search.results.ui.banner.model.IBanner
import com.draviria.android.feature.search.results.ui.extensions.isMultiPlace
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.arrivalTime
import com.draviria.android.feature.search.tracking.api.arrivalTimeUtc
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.departureTime
import com.draviria.android.feature.search.tracking.api.departureTimeUtc
import com.draviria.android.feature.search.tracking.api.firstStationId
import com.draviria.android.feature.search.tracking.api.lastStationId
import com.draviria.android.feature.search.tracking.api.segmentCount
import com.draviria.android.feature.search.tracking.api.toCarriers
import com.draviria.android.feature.search.tracking.api.toDepartureDateType
import com.draviria.android.feature.search.tracking.api.toEventCarrierTypes
import com.draviria.android.feature.search.tracking.api.toEventSearchForm
import com.draviria.android.feature.search.tracking.api.toOffsetDateTime
import com.draviria.android.feature.search.tracking.api.toReturnDateType
import com.draviria.android.feature.search.tracking.api.toSorting
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.FacebookViewedContent
import com.draviria.android.feature.tracking.event.model.FirebaseViewItem
import com.draviria.android.feature.tracking.event.model.SearchFlightSelected
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.utils.datetime.localMillis
import com.draviria.mobile.events.common.TravelTip
import com.draviria.mobile.events.search.resultlist.FlightSelectedEvent
import java.util.Date
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaInstant

/**
 * One instance is bound to one itinerary for its whole life, because the itinerary is a private
 * val; tracking another result needs a new instance.
 */
internal class ItineraryTravelResultsEventFactory(
    private val itinerary: TravelItinerary,
    private val currencyHelper: ICurrencyHelper,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore
) {

    val hasMetaSegments: Boolean
        get() = false

    /**
     * Collects the carrierId of every segment across all sectors and keeps the first-seen order,
     * so segments flown by carriers A, B, A give [A, B].
     */
    val distinctAirlines: List<String>
        get() = itinerary.sectors.flatMap { sector -> sector.segments.map { segment -> segment.transport.carrierId } }
            .distinct()

    /**
     * joinToString uses its default ", " separator, so [A, B] becomes "A, B" and an empty list
     * becomes an empty string.
     */
    val distinctAirlinesString: String
        get() = distinctAirlines.joinToString()

    /**
     * A null token becomes an empty string here, whereas createFlightSelectedEvent passes
     * itinerary.bookingToken through as it is.
     */
    val bookingToken: String
        get() = itinerary.bookingToken.orEmpty()

    /**
     * Counts segments over all sectors: two outbound segments and one return segment give 3.
     */
    val segmentCount: Int
        get() = itinerary.sectors.flatMap { it.segments }.size

    /**
     * This is the departure of the very first segment of the trip. Indexing with [0] throws
     * IndexOutOfBoundsException when there are no sectors or the first sector has no segments.
     */
    val departureTime: LocalDateTime
        get() = itinerary
            .sectors[0]
            .segments[0]
            .departure
            .time

    val departureDate: Date
        get() = departureTime.toDate()

    /**
     * This is the arrival at the end of the whole trip, return sectors included. last() throws
     * NoSuchElementException on an empty list.
     */
    val arrivalTime: LocalDateTime
        get() = itinerary
            .sectors
            .last()
            .segments
            .last()
            .arrival
            .time

    /**
     * This is the arrival at the end of the first sector only, which is the end of the outbound
     * leg when a return sector follows.
     */
    private val departingArrivalTime: LocalDateTime
        get() = itinerary
            .sectors[0]
            .segments
            .last()
            .arrival
            .time

    private val departingArrivalDate: Date
        get() = departingArrivalTime.toDate()

    /**
     * Uses the first sector flagged isReturn and yields null when there is none, as on a one-way
     * trip. ?.first() still throws if that sector has no segments.
     */
    val returnDepartureTime: LocalDateTime?
        get() = itinerary
            .sectors
            .firstOrNull { it.isReturn }
            ?.segments
            ?.first()
            ?.departure
            ?.time

    val returnDepartureDate: Date?
        get() = returnDepartureTime?.toDate()

    /**
     * Uses the last sector flagged isReturn, so with several return sectors this is where the
     * final one ends.
     */
    val returnArrivalTime: LocalDateTime?
        get() = itinerary
            .sectors
            .lastOrNull { it.isReturn }
            ?.segments
            ?.last()
            ?.arrival
            ?.time

    val returnArrivalDate: Date?
        get() = returnArrivalTime?.toDate()

    /**
     * Station id of the trip's first departure; several events use it as the origin.
     */
    val departureAirportCode: String
        get() = itinerary.sectors[0].segments[0].departure.station.id

    /**
     * Taken from the end of the first sector, so it can differ from lastDestinationAirportCode
     * when there are several outbound sectors.
     */
    val firstDestinationAirportCode: String
        get() = itinerary.sectors[0].segments.last().arrival.station.id

    /**
     * Uses the last sector that is not a return sector. For sectors A→B and B→C plus return C→A
     * this gives C, while firstDestinationAirportCode gives B. last { } throws
     * NoSuchElementException if every sector is a return sector.
     */
    val lastDestinationAirportCode: String
        get() = itinerary.sectors.last { !it.isReturn }.segments.last().arrival.station.id

    /**
     * With the example above this gives "A - C".
     */
    private val itemName: String
        get() = "$departureAirportCode - $lastDestinationAirportCode"

    /**
     * Adds up nightsInDestination over every sector, return sectors included.
     */
    val nightsInTrip: Int
        get() = itinerary.sectors.sumOf { it.nightsInDestination }

    /**
     * The when is an exhaustive expression with no else branch, so a new VehicleType constant will
     * not compile until it gets a label here. Duplicates are removed after mapping, so two train
     * segments give one "train".
     */
    val carrierTypes: List<String>
        get() = itinerary.sectors.flatMap {
            it.segments.map { ts ->
                when (ts.transport.vehicleType) {
                    VehicleType.AIRCRAFT -> "aircraft"
                    VehicleType.TRAIN -> "train"
                    VehicleType.BUS -> "bus"
                }
            }
        }.distinct()

    val carrierTypesString: String
        get() = carrierTypes.joinToString()

    /**
     * Joins the two station ids with no separator, so A and B give "AB"; afContentId below builds
     * the same value.
     */
    val youAppiItemId: String
        get() = departureAirportCode + firstDestinationAirportCode

    val afContentId: String
        get() = departureAirportCode + firstDestinationAirportCode

    /**
     * kotlinx LocalDate.toString gives the ISO form yyyy-MM-dd. endDate uses the arrival of the
     * whole trip, not of the outbound leg.
     */
    val startDate: String
        get() = departureTime.date.toString()

    val endDate: String
        get() = arrivalTime.date.toString()

    fun createSearchFlightSelectedEvent(
        travelParams: TravelParams,
        tagTrackingDataHolder: ITagTrackingDataHolderFactory.TagTrackingDataHolder,
        travelTipInfo: ResultsBannerEventFactory.TravelTipInfo,
        partner: String
    ): SearchFlightSelected {
        // Supplies the trip type, passenger and bag counts, cabin class and mixed-class flag from
        // the travel params.
        val factory = TravelParamsEventFactory(travelParams)
        // The price is sent twice: as a euro Float through convertToEuro and as a string formatted
        // in the selected currency. Departure and arrival go out as localMillis of the first
        // departure and the final arrival. The tag lists are copied from the holder as they are.
        return SearchFlightSelected(
            searchForm = "",
            bookingToken = bookingToken,
            eurPrice = convertToEuro(itinerary.price),
            formattedPrice = currencyHelper.formatInSelected(itinerary.price),
            segmentCount = segmentCount,
            departureDate = departureTime.localMillis,
            arrivalDate = arrivalTime.localMillis,
            multiplaceOccurence = travelParams.isMultiPlace(),
            airlines = distinctAirlinesString,
            destination = lastDestinationAirportCode,
            carrierTypes = carrierTypesString,
            "",
            "",
            "",
            currentAllTags = tagTrackingDataHolder.currentAllTags,
            currentThereTags = tagTrackingDataHolder.currentThereTags,
            currentBackTags = tagTrackingDataHolder.currentBackTags,
            tripType = factory.tripType,
            adultsCount = factory.adults,
            childrenCount = factory.children,
            infantsCount = factory.infants,
            cabinBagsCount = factory.cabinBags,
            checkedBagsCount = factory.checkedBags,
            classes = factory.selectedCabinClass,
            mixedClassesEnabled = factory.areMixedClassesEnabled,
            itemId = youAppiItemId,
            af_content_id = afContentId,
            isMetaResult = hasMetaSegments,
            travelTipApplied = travelTipInfo.travelTipApplied,
            travelTipType = travelTipInfo.travelTipType,
            hasHiddenCity = itinerary.travelHack.isTrueHiddenCity,
            partner = partner,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Reads the itinerary through the tracking-api extension functions instead of the getters
     * above. For example, isMetaResult is derived from the providers list, and the price in euro
     * is passed without the Float conversion.
     */
    fun createFlightSelectedEvent(
        appliedBanner: IBanner?,
        rank: Int,
        selectedTagTypes: List<SearchTagType>,
        travelParams: TravelParams,
    ): FlightSelectedEvent {
        // The session id and both tier values are read once, at the moment the event is built.
        val searchSessionId = searchCommonPropertiesStore.searchSessionId
        val approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing
        val tierMarketing = searchCommonPropertiesStore.tierMarketing

        return FlightSelectedEvent(
            searchSessionId = searchSessionId,
            approximateTierMarketing = approximateTierMarketing,
            tierMarketing = tierMarketing,
            searchForm = travelParams.toEventSearchForm(),
            arrivalAirport = itinerary.lastStationId,
            arrivalTime = itinerary.arrivalTime.toOffsetDateTime(),
            arrivalTimeUtc = itinerary.arrivalTimeUtc.toOffsetDateTime(),
            bookingToken = itinerary.bookingToken,
            carrierTypes = itinerary.toEventCarrierTypes(),
            carriers = itinerary.toCarriers(),
            appliedFilters = selectedTagTypes.toFilters(),
            departureAirport = itinerary.firstStationId,
            departureDateType = travelParams.toDepartureDateType(),
            departureTime = itinerary.departureTime.toOffsetDateTime(),
            departureTimeUtc = itinerary.departureTimeUtc.toOffsetDateTime(),
            currencyHelper.formatInSelected(itinerary.price),
            hasHiddenCity = itinerary.travelHack.isTrueHiddenCity,
            hasThrowAwayTicket = itinerary.travelHack.isThrowAwayTicket,
            hasVirtualInterlining = itinerary.travelHack.isVirtualInterlining,
            isMetaResult = itinerary.providers.any { !it.isKiwi },
            mixedClassesEnabled = travelParams.mixedCabinClasses,
            rank = rank,
            resultPriceEur = currencyHelper.convertProvidedToEuro(itinerary.price),
            returnDateType = travelParams.toReturnDateType(),
            segmentCount = itinerary.segmentCount,
            sorting = travelParams.toSorting(),
            travelTipApplied = appliedBanner?.toTravelTip() ?: TravelTip.None,
            scarcitySeatsLeft = itinerary.seatsLeft
        )
    }

    /**
     * The departing arrival date marks the end of the first sector. The returning dates are null
     * when the trip has no return sector.
     */
    fun createFacebookViewContent(travelParams: TravelParams): FacebookViewedContent {
        val factory = TravelParamsEventFactory(travelParams)
        return FacebookViewedContent(
            contentId = bookingToken,
            departingDepartureDate = departureDate,
            departingArrivalDate = departingArrivalDate,
            returningDepartureDate = returnDepartureDate,
            returningArrivalDate = returnArrivalDate,
            originAirport = departureAirportCode,
            destinationAirport = lastDestinationAirportCode,
            numberOfAdults = factory.adults,
            numberOfChildren = factory.children,
            numberOfInfants = factory.infants
        )
    }

    /**
     * itemCategory takes the trip type's value, and the passenger count comes straight from the
     * travel params instead of from the factory's per-type counts.
     */
    fun createFirebaseViewItem(travelParams: TravelParams): FirebaseViewItem {
        val factory = TravelParamsEventFactory(travelParams)
        return FirebaseViewItem(
            origin = departureAirportCode,
            destination = lastDestinationAirportCode,
            itemName = itemName,
            itemCategory = factory.tripType.value,
            currency = currencyHelper.selectedCurrencyCode,
            startDate = startDate,
            endDate = endDate,
            numberOfNights = nightsInTrip,
            numberOfPassengers = travelParams.passengersCount
        )
    }

    /**
     * Converts through the currency helper and then narrows to Float, so digits beyond Float
     * precision are lost.
     */
    private fun convertToEuro(price: Money) = currencyHelper.convertProvidedToEuro(price).toFloat()

    /**
     * The wall-clock time is read as if it were UTC, so 10:00 local becomes a Date at 10:00Z
     * whatever the station's real time zone is.
     */
    private fun LocalDateTime.toDate(): Date =
        toInstant(TimeZone.UTC)
            .toJavaInstant()
            .let(Date::from)
}
