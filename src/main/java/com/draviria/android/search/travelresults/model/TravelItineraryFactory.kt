/*
 * Turns flight search data (a list of results, aggregated destinations, a multi-city response, a
 * nomad item or a multi-flight pack) into TravelItinerary objects. Each public create method works
 * out a price with and without bag costs, builds TravelSector lists with their TravelSegments,
 * counts the checked bags that can be bought, scores quality and picks loyalty points for the
 * user's tier. Sectors come from each piece of data in order, and the following piece is used to
 * count nights spent at the destination. When TravelParams is missing, the bag-based prices, bag
 * counts and quality of the response-based methods fall back to 0 or the raw price. Airline and
 * place caches give display names; the A/B config decides whether airports show their code.
 */
package com.draviria.android.search.travelresults.model

import com.draviria.android.booking.model.bookflight.TripInfo
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.draviria.android.search.travelform.model.CabinClass
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.network.response.FlightResponseSegment
import com.draviria.android.search.travelform.network.response.FlightSegment
import com.draviria.android.search.travelform.network.response.LoyaltyPoints
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightResponseSegment
import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlightsResponse
import com.draviria.android.search.travelform.network.response.getflights.FlightsResponse
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMultiResponse
import com.draviria.android.search.travelform.network.response.nomad.NomadItem
import com.draviria.android.search.travelresults.model.TravelSegment.TransferType
import com.draviria.android.search.travelresults.model.TravelSegment.VehicleType
import com.draviria.android.search.travelresults.restrictions.model.RestrictionsFactory
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toIntervalInUtcOrNull
import com.evtevia.skypicker.model.common.MultiFlightPack
import com.evtevia.skypicker.model.common.SingleFlight
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class TravelItineraryFactory(
    private val unitsHelper: UnitsHelper,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
    private val airlinesCache: AirlinesCache,
    private val placesCache: PlacesCache,
    private val abTestConfig: AbTestConfig,
    private val restrictionsFactory: RestrictionsFactory
) {

    companion object {
        /**
         * Used by getQuality, where it is multiplied by minutes of flying plus penalties and by
         * passenger count; 60 minutes for one passenger adds about 8.0 to the score.
         */
        private const val PRICE_QUALITY_PER_HOUR = .133333f
    }

    /**
     * Maps each result on its own, so nights in destination come only from a return's own outbound
     * and inbound legs; a one-way result gets 0 nights because no next segment is passed.
     */
    fun createFromAllFlightsResponse(
        response: FlightsResponse,
        params: TravelParams? = null
    ): List<TravelItinerary> {
        return response.data.map {
            // Without params this is the segment's raw price (0 if missing); with params and any
            // non-matching provider it is the cheapest provider price with no bag costs added.
            val priceWithBags = getPriceWithBags(it, params)
            // The price without bags is filled only when params are given, so callers without
            // params see 0 here even when the segment has a price.
            val priceWithoutBags = if (params != null) it.price ?: 0f else 0f
            val sectors = createSectors(it, null, params)
            val isWithoutCheckedBaggage = isWithoutCheckedBaggage(it)
            val checkedBagsCount =
                if (params != null) getAvailableCheckedBagsCount(it, params, isWithoutCheckedBaggage) else 0
            val quality = if (params != null) {
                getQuality(priceWithBags, sectors, params.passengersCount)
            } else 0f
            TravelItinerary(
                uniqueId = it.uniqueId(),
                bookingToken = it.bookingToken,
                price = priceWithBags,
                priceWithoutBags = priceWithoutBags,
                loyaltyPoints = getLoyaltyPoints(it.loyaltyPoints),
                sectors = sectors,
                travelType = getTravelType(it),
                availableBagsCount = checkedBagsCount,
                isCabinBaggageOnly = isWithoutCheckedBaggage,
                providers = it.providers,
                containsNonKiwiProviders = containsNonKiwiProvider(it),
                qualityRating = quality,
                trackingPixel = it.trackingPixel,
                originalPrice = it.discount?.originalPrice
            )
        }
    }

    /**
     * Builds one itinerary per aggregated destination, with no sectors, providers or booking
     * token, and uses the response's popularity as the quality rating.
     */
    fun createFromAggregationFlightsResponse(
        response: AggregationFlightsResponse,
        params: TravelParams? = null
    ): List<TravelItinerary> {
        return response.data.map {
            // Without params the raw price is used and priceWithoutBags below becomes 0.
            val priceWithBags = if (params != null) getPriceWithBags(it, params) else it.price
            val priceWithoutBags = if (params != null) it.price else 0f
            val isWithoutCheckedBaggage = isWithoutCheckedBaggage(it)
            val checkedBagsCount =
                if (params != null) getAvailableCheckedBagsCount(it, params, isWithoutCheckedBaggage) else 0
            TravelItinerary(
                // flyTo is an unique identifier of aggregation destination in this case
                uniqueId = it.flyTo ?: "",
                bookingToken = "",
                price = priceWithBags,
                priceWithoutBags = priceWithoutBags,
                loyaltyPoints = getLoyaltyPoints(it.loyaltyPoints),
                sectors = emptyList(),
                travelType = SearchType.ONE_WAY,
                availableBagsCount = checkedBagsCount,
                isCabinBaggageOnly = isWithoutCheckedBaggage,
                providers = emptyList(),
                containsNonKiwiProviders = false,
                qualityRating = it.popularity?.toFloat() ?: 0f,
                originalPrice = null,
            )
        }
    }

    /**
     * The whole multi-city response becomes a single itinerary; its sectors come from each route
     * item in turn.
     */
    fun createFromMultiFlightsResponse(
        response: FlightsMultiResponse,
        params: TravelParams? = null
    ): TravelItinerary {
        val priceWithBags = if (params != null) getPriceWithBags(response, params) else response.price
        val priceWithoutBags = if (params != null) response.price else 0f
        val sectors = getSectorsFromMultiFlightResponse(response)
        val quality = if (params != null) getQuality(priceWithBags, sectors, params.passengersCount) else 0f
        // True as soon as any one route item has neither a tier "1" nor a tier "2" bag price.
        val isWithoutCheckedBaggage = isWithoutCheckedBaggage(response.route)
        // The bag count is the smallest count across route items, so the most limited leg decides
        // it.
        val checkedBagsCount =
            if (params != null) getAvailableCheckedBagsCount(response, params, isWithoutCheckedBaggage) else 0
        return TravelItinerary(
            uniqueId = response.uniqueId(),
            bookingToken = response.bookingToken,
            price = priceWithBags,
            priceWithoutBags = priceWithoutBags,
            loyaltyPoints = getLoyaltyPoints(response.loyaltyPoints),
            sectors = sectors,
            travelType = SearchType.MULTICITY,
            availableBagsCount = checkedBagsCount,
            isCabinBaggageOnly = isWithoutCheckedBaggage,
            providers = emptyList(),
            containsNonKiwiProviders = false,
            qualityRating = quality,
            trackingPixel = response.trackingPixel,
            originalPrice = null,
        )
    }

    /**
     * Reuses the multi-city sector builder by wrapping the nomad item's token, links, price,
     * points and route in a FlightsMultiResponse with an empty first argument.
     */
    fun createFromNomadFlightsResponse(
        nomadItem: NomadItem,
        params: TravelParams? = null
    ): TravelItinerary {
        // Only the route, through getSectorsFromMultiFlightResponse, is read from this object; its
        // other fields are set but not read in this method.
        val dummyFlightsMultiResponse = FlightsMultiResponse("",
            bookingToken = nomadItem.bookingToken,
            deepLink = nomadItem.deepLink,
            trackingPixel = nomadItem.trackingPixel,
            price = nomadItem.price,
            loyaltyPoints = nomadItem.loyaltyPoints,
            route = nomadItem.route)

        val sectors = getSectorsFromMultiFlightResponse(dummyFlightsMultiResponse)
        // Quality uses the nomad price as is, because no bag prices are added for this type.
        val quality = if (params != null) getQuality(nomadItem.price, sectors, params.passengersCount) else 0f
        // Both prices are the nomad price, no checked bags are offered, and the itinerary counts
        // as cabin-bag-only when the item has no baggage prices at all.
        return TravelItinerary(
            uniqueId = nomadItem.uniqueId(),
            bookingToken = nomadItem.bookingToken,
            price = nomadItem.price,
            priceWithoutBags = nomadItem.price,
            loyaltyPoints = getLoyaltyPoints(nomadItem.loyaltyPoints),
            sectors = sectors,
            travelType = SearchType.NOMAD,
            availableBagsCount = 0,
            isCabinBaggageOnly = nomadItem.baggagePrice.isNullOrEmpty(),
            providers = emptyList(),
            containsNonKiwiProviders = false,
            qualityRating = quality,
            trackingPixel = nomadItem.trackingPixel,
            originalPrice = null,
        )
    }

    /**
     * Builds an itinerary from a multi-flight pack; price and bag count come straight from the
     * pack, and quality is 0.
     */
    fun createFromMultiFlightPack(multiFlightPack: MultiFlightPack): TravelItinerary {
        // The !! throws a NullPointerException if the pack has no compound id.
        val id = multiFlightPack.compoundId!!
        val bookingToken = multiFlightPack.bookingToken
        // A missing price or price without bags becomes 0 instead of failing.
        val price = multiFlightPack.price?.toFloat() ?: 0f
        val priceWithoutBags = multiFlightPack.priceWithoutBags?.toFloat() ?: 0f
        val loyaltyPoints = getLoyaltyPoints(multiFlightPack.loyaltyPoints)
        val paidGuarantee = multiFlightPack.paidGuarantee
        // The pack's paid guarantee is attached to every segment of every sector.
        val sectors = getSectorsFromMultiFlightPack(multiFlightPack, paidGuarantee)
        val type = getTravelType(multiFlightPack)
        val checkedBagsCount = multiFlightPack.supportedBagsCount ?: 0

        return TravelItinerary(
            uniqueId = id,
            bookingToken = bookingToken,
            price = price,
            priceWithoutBags = priceWithoutBags,
            loyaltyPoints = loyaltyPoints,
            sectors = sectors,
            travelType = type,
            availableBagsCount = checkedBagsCount,
            isCabinBaggageOnly = false,
            providers = emptyList(),
            containsNonKiwiProviders = false,
            qualityRating = 0f,
            originalPrice = null,
        )
    }

    /**
     * Returns 0 for partners before the tier is read; otherwise the tier picks tier1, tier2 or
     * tier3 from the response points, and missing points give 0.
     */
    fun getLoyaltyPoints(loyaltyPoints: LoyaltyPoints?): Int {
        if (loyaltyWalletEngine.isPartner()) {
            return 0
        }
        return when (loyaltyWalletEngine.getUserTier()) {
            LoyaltyWallet.UserTier.NONE, LoyaltyWallet.UserTier.SCOUT -> {
                loyaltyPoints?.tier1 ?: 0
            }
            LoyaltyWallet.UserTier.ADVENTURER -> {
                loyaltyPoints?.tier2 ?: 0
            }
            LoyaltyWallet.UserTier.CAPTAIN -> {
                loyaltyPoints?.tier3 ?: 0
            }
        }
    }

    /**
     * For a return the gap runs from the last outbound route item's arrival to the first inbound
     * item's departure, so a return's own stay is counted; for other segments it runs to the start
     * of the next segment.
     */
    private fun getNightsInDestination(segment: FlightResponseSegment, nextSegment: FlightResponseSegment?): Int {
        return if (segment.isInbound()) {
            // last and first with a predicate throw NoSuchElementException if no route item
            // matches, so an inbound segment needs at least one outbound and one inbound item.
            val departureTimeMillis = segment.route.last { it.isOutbound }.arrivalTime.convertSecondsToMillis()
            val arrivalTimeMillis = segment.route.first { it.isInbound }.departureTime.convertSecondsToMillis()

            // If no UTC interval can be formed from the two times, the result is 0 nights.
            val interval = Pair(departureTimeMillis, arrivalTimeMillis).toIntervalInUtcOrNull() ?: return 0
            unitsHelper.convertIntervalToNights(interval)

        } else {
            // The final segment of a list has nothing after it, so it has no stay to count.
            if (nextSegment == null) {
                return 0
            }

            val departureTimeMillis = segment.route.last().arrivalTime.convertSecondsToMillis()
            val arrivalTimeMillis = nextSegment.route.first().departureTime.convertSecondsToMillis()

            Pair(departureTimeMillis, arrivalTimeMillis).toIntervalInUtcOrNull()?.let {
                unitsHelper.convertIntervalToNights(it)
            } ?: 0
        }
    }

    /**
     * Adds a weighted time cost to the price: price 100, sectors lasting 180 minutes, no penalties
     * and one passenger give 100 + 180 × 0.133333 ≈ 124.0; each segment's vehicle type adds its
     * penalty to the minutes.
     */
    private fun getQuality(priceWithCheckedBags: Float, sectors: List<TravelSector>, passengersCount: Int): Float {
        val penalties = sectors.flatMap { it.segments.map { it.vehicleType.travelTypePenalty } }.sum()
        return priceWithCheckedBags + (getFlyingDuration(sectors, TimeUnit.MINUTES) + penalties) * PRICE_QUALITY_PER_HOUR * passengersCount
    }

    /**
     * Sums each sector's duration in milliseconds and converts it; TimeUnit.convert truncates, so
     * 90,500 ms gives 1 minute.
     */
    private fun getFlyingDuration(sectors: List<TravelSector>, timeUnit: TimeUnit): Long {
        val durationInMillis = sectors.sumOf { it.duration }
        return timeUnit.convert(durationInMillis, TimeUnit.MILLISECONDS)
    }

    /**
     * Always adds the outbound sector and adds a return sector only for inbound segments; the
     * outbound one takes the first sector id and the return one the last, so a single id is shared
     * by both.
     */
    private fun createSectors(
        segment: FlightResponseSegment,
        nextSegment: FlightResponseSegment?,
        params: TravelParams?
    ): List<TravelSector> {
        return buildList {
            add(
                TravelSector(
                    id = segment.sectorIds?.firstOrNull() ?: "",
                    duration = segment.duration.departure?.convertSecondsToMillis() ?: 0,
                    isReturn = false,
                    restrictions = restrictionsFactory.create(segment, inbound = false),
                    segments = createSegments(segment, false),
                    nightsInDestination = getNightsInDestination(
                        segment = segment,
                        nextSegment = nextSegment
                    ),
                    isLocked = isSectorLocked(params, segment.sectorIds?.firstOrNull()),
                    mapIdFrom = segment.mapIdfrom,
                    mapIdTo = segment.mapIdto,
                )
            )
            // The return sector gets 0 nights because the stay is already counted on the outbound
            // sector.
            if (segment.isInbound()) {
                add(
                    TravelSector(
                        id = segment.sectorIds?.lastOrNull() ?: "",
                        duration = segment.duration.returnTime?.convertSecondsToMillis() ?: 0,
                        isReturn = true,
                        restrictions = restrictionsFactory.create(segment, inbound = true),
                        segments = createSegments(segment, isInbound = true),
                        nightsInDestination = 0,
                        isLocked = isSectorLocked(params, segment.sectorIds?.lastOrNull()),
                        mapIdFrom = segment.mapIdfrom,
                        mapIdTo = segment.mapIdto,
                    )
                )
            }
        }
    }

    /**
     * Same two-sector layout for a SingleFlight, but both sectors share the flight's compound id,
     * carry no restrictions and are never locked.
     */
    private fun createSectors(
        flight: SingleFlight,
        nextFlight: SingleFlight?,
        guarantee: PaidGuarantee,
    ): List<TravelSector> {

        return buildList {
            add(
                TravelSector(
                    id = flight.compoundId,
                    duration = flight.tripInfo.outboundDurationWithoutHidden?.convertSecondsToMillis() ?: 0,
                    isReturn = false,
                    restrictions = null,
                    segments = createSegments(flight.tripInfo, isInbound = false, guarantee),
                    nightsInDestination = getNightsInDestination(flight = flight, nextFlight = nextFlight),
                    isLocked = false,
                )
            )
            // Durations come from the trip info's figures without hidden segments, converted from
            // seconds; a missing figure gives 0.
            if (flight.tripInfo.isReturnTrip) {
                add(
                    TravelSector(
                        id = flight.compoundId,
                        duration = flight.tripInfo.inboundDurationWithoutHidden?.convertSecondsToMillis() ?: 0,
                        isReturn = true,
                        restrictions = null,
                        segments = createSegments(flight.tripInfo, isInbound = true, guarantee),
                        nightsInDestination = 0,
                        isLocked = false,
                    )
                )
            }
        }
    }

    /**
     * Keeps the route items whose inbound flag matches, so outbound and return sectors each get
     * their own segments.
     */
    private fun createSegments(segment: FlightResponseSegment, isInbound: Boolean): List<TravelSegment> {
        return segment.route.filter { it.isInbound == isInbound }
            .map {
                // flyFrom and flyTo use !!, so a route item without either throws; a missing id is
                // replaced by createUniqueId, and unknown vehicle or cabin values fall back to
                // AIRCRAFT and ECONOMY.
                TravelSegment(
                    id = it.id ?: createUniqueId(it),
                    carrierName = airlinesCache.getAirlineById(it.airline).name,
                    carrierId = it.airline,
                    vehicleType = VehicleType.fromDescription(it.vehicleType) ?: VehicleType.AIRCRAFT,
                    cabinClass = CabinClass.fromUmbrellaRepresentation(it.cabinClass) ?: CabinClass.ECONOMY,
                    flyFrom = it.flyFrom!!,
                    flyTo = it.flyTo!!,
                    departureTime = it.departureTime.convertSecondsToMillis(),
                    departureTimeUtc = it.departureTimeUtc.convertSecondsToMillis(),
                    arrivalTime = it.arrivalTime.convertSecondsToMillis(),
                    arrivalTimeUtc = it.arrivalTimeUtc.convertSecondsToMillis(),
                    flightNumber = it.flightNumber ?: "",
                    cityFrom = it.cityFrom,
                    cityTo = it.cityTo,
                    placeFrom = getPlaceName(it.flyFrom) ?: it.cityFrom,
                    placeFromForResultDetail = getPlaceNameForResultDetail(it.flyFrom) ?: it.cityFrom,
                    placeTo = getPlaceName(it.flyTo) ?: it.cityTo,
                    placeToForResultDetail = getPlaceNameForResultDetail(it.flyTo) ?: it.cityTo,
                    isBagsRecheckRequired = it.bagsRecheckRequired,
                    hasPriorityBoarding = false,
                    operatingCarrierId = it.operatingAirline?.iata,
                    operatingCarrierName = airlinesCache.getAirlineById(it.operatingAirline?.iata)?.name,
                    isWalkingDistance = it.isWalkingDistance,
                    isStationChange = it.isStationChange,
                    transferDuration = it.transferDuration,
                    transferType = TransferType.fromResponseValue(it.transferType),
                    paidGuarantee = PaidGuarantee.LEGACY
                )
            }
    }

    /**
     * Returns null when the cache has no place for the id, and callers then fall back to the city
     * name.
     */
    private fun getPlaceName(placeId: String?) = placesCache.getPlaceById(placeId)?.name

    // For airports, shows the IATA code instead of the name when enabled in the A/B test
    fun getPlaceNameForResultDetail(placeId: String) = placesCache.getPlaceById(placeId)?.let {
        // The airport id is shown only when the place is an airport and the A/B flag is on; any
        // other place shows its name.
        if (it.isAirport && abTestConfig.isIataAsAirportName) it.airport.id else it.name
    }

    /**
     * Picks the inbound or outbound routes of the trip info; place fields hold the airport codes
     * as given, not cache names.
     */
    private fun createSegments(tripInfo: TripInfo, isInbound: Boolean, paidGuarantee: PaidGuarantee): List<TravelSegment> {
        val segments = if (isInbound) tripInfo.inboundRoutes else tripInfo.outboundRoutes
        // Segment index i reads transfer i − 1, so the first segment never needs a recheck: with
        // three routes and two transfers, segment 1 uses transfer 0 and segment 2 uses transfer 1.
        return segments.asSequence().mapIndexed { index, it ->
            TravelSegment(
                id = it.routeId,
                carrierName = it.carrierName ?: "",
                carrierId = it.carrierId,
                vehicleType = VehicleType.fromDescription(it.routeType) ?: VehicleType.AIRCRAFT,
                cabinClass = CabinClass.fromBeRepresentation(it.cabinClass) ?: CabinClass.ECONOMY,
                flyFrom = it.departureAirport,
                flyTo = it.arrivalAirport,
                departureTime = it.departureTime.convertSecondsToMillis(),
                departureTimeUtc = it.departureTimeUtc.convertSecondsToMillis(),
                arrivalTime = it.arrivalTime.convertSecondsToMillis(),
                arrivalTimeUtc = it.arrivalTimeUtc.convertSecondsToMillis(),
                flightNumber = it.flightNo,
                cityFrom = it.departureCityText,
                cityTo = it.arrivalCityText,
                placeFrom = it.departureAirport,
                placeFromForResultDetail = it.departureAirport,
                placeTo = it.arrivalAirport,
                placeToForResultDetail = it.arrivalAirport,
                isBagsRecheckRequired = hasTransferBaggageRecheck(index - 1, tripInfo, isInbound),
                hasPriorityBoarding = it.displayPriorityBoardingInfo,
                isThrowAwayTicket = it.isHidden ?: false,
                paidGuarantee = paidGuarantee,
                departureTerminal = it.departureTerminal,
                departureGate = it.departureGate,
                arrivalTerminal = it.arrivalTerminal,
                arrivalGate = it.arrivalGate,
                operatingCarrierName = it.operatingCarrierName,
                operatingCarrierId = it.operatingCarrierId,
                amenities = it.amenities,
            )
        }.toList()
    }

    /**
     * Any index outside the transfer list, such as −1 for the first segment, gives false, and so
     * does a transfer whose recheck flag is null.
     */
    private fun hasTransferBaggageRecheck(index: Int, tripInfo: TripInfo, isInbound: Boolean): Boolean {
        val transfers = if (isInbound) tripInfo.inboundTransfers else tripInfo.outboundTransfers
        return if (index in 0..transfers.lastIndex) transfers[index].luggageRecheck ?: false else false
    }

    /**
     * True only when the provider list is not empty and at least one provider code differs,
     * ignoring case, from the literal given here.
     */
    private fun containsNonKiwiProvider(segment: FlightResponseSegment): Boolean {
        return segment.providers.isNotEmpty() && segment.providers.any { !it.code.equals("kiwi", true) }
    }

    /**
     * Adds bag prices summed over every route item to the response price; which bag tiers can be
     * bought is decided across the whole route.
     */
    private fun getPriceWithBags(response: FlightsMultiResponse, params: TravelParams): Float {
        return response.price +
            getCheckedBagsPrice(response, getAvailableCheckedBags(response, params)) +
            getCabinBagsPrice(response, params.cabinBagsCount)
    }

    /**
     * The checks run in order: no params gives the raw price, any non-matching provider gives the
     * cheapest provider price, and only otherwise are checked and cabin bag prices added.
     */
    private fun getPriceWithBags(segment: FlightResponseSegment, params: TravelParams?): Float {
        val price = segment.price ?: 0f
        return when {
            params == null -> price
            containsNonKiwiProvider(segment) -> {
                segment.providers.map { it.price }.minOrNull() ?: price
            }
            else -> {
                price +
                    getCheckedBagsPrice(segment, getAvailableCheckedBags(segment, params)) +
                    getCabinBagsPrice(segment, params.cabinBagsCount)
            }
        }
    }

    /**
     * Aggregation results always receive params here, so the response price plus bag costs is
     * returned.
     */
    private fun getPriceWithBags(segment: AggregationFlightResponseSegment, params: TravelParams): Float {
        return segment.price +
            getCheckedBagsPrice(segment, getAvailableCheckedBags(segment, params)) +
            getCabinBagsPrice(segment, params.cabinBagsCount)
    }

    /**
     * Each route item is priced with the same bag split, and the totals are summed.
     */
    private fun getCheckedBagsPrice(response: FlightsMultiResponse, bagsCount: Pair<Int, Int>): Float {
        return response.route.map { getCheckedBagsPrice(it, bagsCount) }.sum()
    }

    /**
     * Route items with no "aircraft" vehicle cost nothing for bags; otherwise tier "1" and tier
     * "2" prices are weighted by the split, so prices 30 and 50 with split (2, 1) give 30×2 + 50×1
     * = 110.
     */
    private fun getCheckedBagsPrice(segment: FlightResponseSegment, bagsCount: Pair<Int, Int>): Float {
        return when {
            segment.route.none { it.vehicleType == "aircraft" } -> 0f
            else -> {
                // A missing tier price counts as 0 rather than making the segment unpriceable.
                val firstBagPrice = segment.baggagePrice?.firstOrNull { it.tier == "1" }?.price ?: 0f
                val secondBagPrice = segment.baggagePrice?.firstOrNull { it.tier == "2" }?.price ?: 0f
                secondBagPrice * bagsCount.second + firstBagPrice * bagsCount.first
            }
        }
    }

    /**
     * Same pricing as for FlightResponseSegment, applied to an aggregation segment.
     */
    private fun getCheckedBagsPrice(segment: AggregationFlightResponseSegment, bagsCount: Pair<Int, Int>): Float {
        return when {
            segment.route.none { it.vehicleType == "aircraft" } -> 0f
            else -> {
                val firstBagPrice = segment.baggagePrice?.firstOrNull { it.tier == "1" }?.price ?: 0f
                val secondBagPrice = segment.baggagePrice?.firstOrNull { it.tier == "2" }?.price ?: 0f
                secondBagPrice * bagsCount.second + firstBagPrice * bagsCount.first
            }
        }
    }

    /**
     * Cabin bag costs of each route item are summed with the same bag count.
     */
    private fun getCabinBagsPrice(response: FlightsMultiResponse, cabinBagsCount: Int): Float {
        return response.route.map { getCabinBagsPrice(it, cabinBagsCount) }.sum()
    }

    /**
     * The "hand" tier price is multiplied by the cabin bag count; non-aircraft routes and a
     * missing tier give 0.
     */
    private fun getCabinBagsPrice(segment: FlightResponseSegment, cabinBagsCount: Int) =
        when {
            segment.route.none { it.vehicleType == "aircraft" } -> 0f
            else -> {
                val price = segment.baggagePrice?.firstOrNull { it.tier == "hand" }?.price ?: 0f
                cabinBagsCount * price
            }
        }

    /**
     * Same cabin bag pricing for an aggregation segment.
     */
    private fun getCabinBagsPrice(segment: AggregationFlightResponseSegment, cabinBagsCount: Int) =
        when {
            segment.route.none { it.vehicleType == "aircraft" } -> 0f
            else -> {
                val price = segment.baggagePrice?.firstOrNull { it.tier == "hand" }?.price ?: 0f
                cabinBagsCount * price
            }
        }

    /**
     * Tier support must hold on every route item: one item without tier "2" makes the two-bag
     * count 0, and one item without tier "1" zeroes the one-bag count.
     */
    private fun getAvailableCheckedBags(response: FlightsMultiResponse, params: TravelParams): Pair<Int, Int> {
        var hasFirst = true
        var hasSecond = true
        response.route.forEach {
            hasFirst = hasFirst && isFirstCheckedBagSupported(it)
            hasSecond = hasSecond && isSecondCheckedBagSupported(it)
        }
        // The two-bag count is zeroed before the one-bag count is worked out, so without tier "2"
        // all requested bags move to one-bag passengers, capped at passenger count.
        val twoBagsCount = getTwoBagsCount(params) * (if (hasSecond) 1 else 0)
        val oneBagCount = getOneBagCount(params, twoBagsCount) * (if (hasFirst) 1 else 0)
        return Pair(oneBagCount, twoBagsCount)
    }

    /**
     * With 5 bags, 2 adults and 1 child: two-bag count max(0, 5 − 3) = 2, one-bag count min(5 − 4,
     * 3) = 1, giving (1, 2); without tier "2" it is (3, 0).
     */
    private fun getAvailableCheckedBags(segment: FlightResponseSegment, params: TravelParams): Pair<Int, Int> {
        val twoBagsCount = getTwoBagsCount(params) * (if (isSecondCheckedBagSupported(segment)) 1 else 0)
        val oneBagCount = getOneBagCount(params, twoBagsCount)
        return Pair(oneBagCount, twoBagsCount)
    }

    private fun getAvailableCheckedBags(segment: AggregationFlightResponseSegment, params: TravelParams): Pair<Int, Int> {
        val twoBagsCount = getTwoBagsCount(params) * (if (isSecondCheckedBagSupported(segment)) 1 else 0)
        val oneBagCount = getOneBagCount(params, twoBagsCount)
        return Pair(oneBagCount, twoBagsCount)
    }

    /**
     * What is left of the requested bags after two-bag passengers take two each, capped at adults
     * plus children.
     */
    private fun getOneBagCount(params: TravelParams, twoBagsCount: Int) =
        min(params.checkedBagsCount - twoBagsCount * 2, params.adultsCount + params.childrenCount)

    /**
     * Bags beyond one per adult or child, counted as passengers taking a second bag; never below
     * 0.
     */
    private fun getTwoBagsCount(params: TravelParams) =
        max(0, params.checkedBagsCount - params.adultsCount - params.childrenCount)

    /**
     * For a return trip the stay runs from the last outbound arrival to the first inbound
     * departure; for other flights it runs to the next flight's first outbound departure, or 0
     * when there is none.
     */
    private fun getNightsInDestination(flight: SingleFlight, nextFlight: SingleFlight?): Int {
        return if (flight.tripInfo.isReturnTrip) {
            // last and first throw NoSuchElementException on an empty routes list, so each
            // direction used here needs at least one route.
            val outboundDepartureTimeMillis = flight.tripInfo.outboundRoutes.last().arrivalTime.convertSecondsToMillis()
            val inboundArrivalTimeMillis = flight.tripInfo.inboundRoutes.first().departureTime.convertSecondsToMillis()

            val interval = Pair(outboundDepartureTimeMillis, inboundArrivalTimeMillis).toIntervalInUtcOrNull() ?: return 0
            unitsHelper.convertIntervalToNights(interval)
        } else {
            when (nextFlight) {
                null -> 0
                else -> {
                    val outboundDepartureTimeMillis = flight.tripInfo.outboundRoutes.last().arrivalTime.convertSecondsToMillis()
                    val outboundArrivalTimeMillis = nextFlight.tripInfo.outboundRoutes.first().departureTime.convertSecondsToMillis()

                    Pair(outboundDepartureTimeMillis, outboundArrivalTimeMillis).toIntervalInUtcOrNull()?.let {
                        unitsHelper.convertIntervalToNights(it)
                    } ?: 0
                }
            }
        }
    }

    /**
     * Locked only when the sector id is not null and equals the params' locked sector id; null
     * params never lock.
     */
    private fun isSectorLocked(params: TravelParams?, sectorId: String?): Boolean {
        return sectorId != null && params?.lockedSectorId == sectorId
    }

    /**
     * One route item without both bag tiers is enough to make the whole array cabin-bag-only.
     */
    private fun isWithoutCheckedBaggage(segments: Array<FlightResponseSegment>) = segments.any { isWithoutCheckedBaggage(it) }

    /**
     * A segment with no baggage prices, or none with tier "1" or "2", counts as having no checked
     * baggage.
     */
    private fun isWithoutCheckedBaggage(segment: FlightResponseSegment): Boolean {
        return !isFirstCheckedBagSupported(segment) && !isSecondCheckedBagSupported(segment)
    }

    private fun isWithoutCheckedBaggage(segment: AggregationFlightResponseSegment): Boolean {
        return !isFirstCheckedBagSupported(segment) && !isSecondCheckedBagSupported(segment)
    }

    /**
     * Tier support means a baggage price entry with that tier exists; its price value does not
     * matter.
     */
    private fun isFirstCheckedBagSupported(segment: FlightResponseSegment): Boolean {
        return segment.baggagePrice?.firstOrNull { it.tier == "1" } != null
    }

    private fun isSecondCheckedBagSupported(segment: FlightResponseSegment): Boolean {
        return segment.baggagePrice?.firstOrNull { it.tier == "2" } != null
    }

    private fun isFirstCheckedBagSupported(segment: AggregationFlightResponseSegment): Boolean {
        return segment.baggagePrice?.firstOrNull { it.tier == "1" } != null
    }

    private fun isSecondCheckedBagSupported(segment: AggregationFlightResponseSegment): Boolean {
        return segment.baggagePrice?.firstOrNull { it.tier == "2" } != null
    }

    /**
     * Pairs each flight with the one after it, the last with null, and joins the sector lists in
     * order.
     */
    private fun getSectorsFromMultiFlightPack(
        multiFlightPack: MultiFlightPack,
        guarantee: PaidGuarantee
    ): List<TravelSector> {
        return with(multiFlightPack.multiFlights) {
            mapIndexed { index, flight ->
                val nextFlight = when {
                    index < lastIndex -> get(index + 1)
                    else -> null
                }
                createSectors(flight, nextFlight, guarantee)
            }.flatten()
        }
    }

    /**
     * Same pairing for route items; null params means none of these sectors is locked.
     */
    private fun getSectorsFromMultiFlightResponse(response: FlightsMultiResponse): List<TravelSector> {
        return with(response.route) {
            mapIndexed { index, item ->
                val nextItem = when {
                    index < lastIndex -> get(index + 1)
                    else -> null
                }
                createSectors(item, nextItem, null)
            }.flatten()
        }
    }

    /**
     * Segments with inbound data count as return trips, all others as one way.
     */
    private fun getTravelType(segment: FlightResponseSegment): SearchType {
        return if (segment.isInbound()) {
            SearchType.RETURN
        } else {
            SearchType.ONE_WAY
        }
    }

    /**
     * The flags are checked in order and the first true one wins; if none is set the pack counts
     * as nomad.
     */
    private fun getTravelType(multiFlightPack: MultiFlightPack): SearchType {
        return when {
            multiFlightPack.isReturnFlight -> SearchType.RETURN
            multiFlightPack.isOneWayFlight -> SearchType.ONE_WAY
            multiFlightPack.isMulticityFlight -> SearchType.MULTICITY
            else -> SearchType.NOMAD
        }
    }

    /**
     * Builds a fallback id for a segment that came without one.
     * @return A concatenation of the segment's essential fields.
     */
    private fun createUniqueId(segment: FlightSegment): String {
        // Logs a warning for every segment that lacks an id.
        Timber.w("createUniqueId(): Id is missing in FlightSegment! Creating one locally.")
        // Joins flight number, airline, origin, UTC departure, destination and UTC arrival with ",
        // ".
        return (segment.flightNumber + ", " +
                segment.airline + ", " +
                segment.flyFrom + ", " +
                segment.departureTimeUtc + ", " +
                segment.flyTo + ", " +
                segment.arrivalTimeUtc)
    }

    /**
     * A segment with no "aircraft" route item returns Integer.MAX_VALUE before baggage is checked;
     * one without checked baggage returns 0.
     */
    private fun getAvailableCheckedBagsCount(
        segment: FlightResponseSegment,
        travelParams: TravelParams,
        isWithoutCheckedBaggage: Boolean
    ): Int {
        val isAircraft = segment.route.firstOrNull { it.vehicleType == "aircraft" } != null
        if (!isAircraft) {
            return Integer.MAX_VALUE
        }
        if (isWithoutCheckedBaggage) {
            return 0
        }

        val checkedBags = getAvailableCheckedBags(segment, travelParams)
        // Counts bags, not passengers: split (1, 2) gives 1 + 2 × 2 = 5.
        return checkedBags.first + checkedBags.second * 2
    }

    private fun getAvailableCheckedBagsCount(
        segment: AggregationFlightResponseSegment,
        travelParams: TravelParams,
        isWithoutCheckedBaggage: Boolean
    ): Int {
        // Same order of checks as the FlightResponseSegment version.
        val isAircraft = segment.route.firstOrNull { it.vehicleType == "aircraft" } != null
        if (!isAircraft) {
            return Integer.MAX_VALUE
        }
        if (isWithoutCheckedBaggage) {
            return 0
        }

        val checkedBags = getAvailableCheckedBags(segment, travelParams)
        return checkedBags.first + checkedBags.second * 2
    }

    private fun getAvailableCheckedBagsCount(
        response: FlightsMultiResponse,
        travelParams: TravelParams,
        isWithoutCheckedBaggage: Boolean
    ): Int {
        // The smallest count over route items; the route-wide flag makes every aircraft item
        // return 0, non-aircraft items return Integer.MAX_VALUE, and an empty route gives 0.
        return response.route.map { getAvailableCheckedBagsCount(it, travelParams, isWithoutCheckedBaggage) }.minOrNull() ?: 0
    }
}
