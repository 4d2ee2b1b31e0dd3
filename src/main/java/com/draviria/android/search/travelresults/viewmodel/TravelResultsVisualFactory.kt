/*
 * Builds the display models that the travel search result list renders from TravelItinerary data
 * and the current search parameters. Three conversion paths exist: aggregation city cards looked
 * up in PlacesCache, classic one-way or return results, and multi-city results; the last two send
 * every sector through convertSectorToVisual, which combines departure and arrival data, stay
 * text, carrier icon and lock state. Error, empty and loading lists are built separately from
 * fixed resources. Prices are formatted in the selected currency, and the discount and loyalty
 * labels are gated by FeatureConfig flags, with an empty string meaning the label is hidden.
 */
package com.draviria.android.search.travelresults.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.search.travelform.model.TravelParamsSector
import com.draviria.android.search.travelform.model.TravelPlaceType
import com.draviria.android.search.travelresults.model.TravelItinerary
import com.draviria.android.search.travelresults.model.TravelSector
import com.draviria.android.search.travelresults.model.TravelSegment
import com.draviria.android.shared.utils.formatAirlineImageUrl
import com.draviria.android.shared.utils.formatPlaceImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.extension.toLocalTime
import com.evtevia.skypicker.extension.toPeriod

/**
 * All collaborators come in through the constructor and the class keeps no mutable state, so its
 * methods can be called in any order and repeatedly.
 */
class TravelResultsVisualFactory(
    private val resources: ResourcesHelper,
    private val deviceHelper: DeviceHelper,
    private val currencyHelper: ICurrencyHelper,
    private val unitsHelper: UnitsHelper,
    private val placesCache: PlacesCache,
    private val featureConfig: FeatureConfig
) {

    /**
     * Treats each itinerary's uniqueId as a city place id in PlacesCache and skips itineraries
     * whose city is not cached, so viewId keeps the input position and can have gaps: if the item
     * at position 1 is missing, the output viewIds are 0 and 2.
     */
    fun convertAggregationFlightsToVisual(
        itineraries: List<TravelItinerary>,
        isClassic: Boolean
    ): List<IResultVisual> {
        return ArrayList<IResultVisual>().also {
            itineraries.forEachIndexed { position, itinerary ->
                val price = currencyHelper.formatInSelected(itinerary.price.toDouble())
                // The only difference between the modes is the leading "+ " before the "from"
                // price text in classic mode.
                val priceLabel = if (isClassic) {
                    "+ ${resources.getString(R.string.result_price_from)} $price"
                } else {
                    "${resources.getString(R.string.result_price_from)} $price"
                }
                placesCache.getCityPlaceById(itinerary.uniqueId)?.let { place ->
                    val visual = AggregationItemVisual(
                        viewId = position,
                        cityId = place.id,
                        name = place.name.orEmpty(),
                        countryName = place.parentPlace?.name.orEmpty(),
                        price = priceLabel,
                        locationImageUrl = place.id.formatPlaceImageUrl()
                    )

                    it.add(visual)
                }
            }
        }
    }

    /**
     * Classic results: getSectorsVisual picks the one-way or return layout per itinerary,
     * isSelected is true for the itinerary whose uniqueId equals selectedId, and swipeDirection is
     * 1 for return searches and 0 otherwise.
     */
    fun convertAllFlightsToVisual(
        itineraries: List<TravelItinerary>,
        searchParams: TravelParams,
        selectedId: String?,
    ): List<IResultVisual> {
        return ArrayList<IResultVisual>().also {
            itineraries.forEachIndexed { position, itinerary ->
                val itineraryVisual = ItineraryVisual(
                    resultIndex = position,
                    uniqueId = itinerary.uniqueId,
                    label = "",
                    sectors = getSectorsVisual(itinerary, searchParams),
                    price = currencyHelper.formatInSelected(itinerary.price.toDouble()),
                    loyaltyPoints = getLoyaltyPointsLabel(itinerary),
                    isSelected = itinerary.uniqueId == selectedId,
                    hasNonKiwiProviders = itinerary.containsNonKiwiProviders,
                    isNoBaggageItinerary = itinerary.isCabinBaggageOnly,
                    swipeDirection = if (searchParams.isReturn) 1 else 0,
                    originalPrice = getOriginalPriceVisual(itinerary.price, itinerary.originalPrice)
                )
                it.add(itineraryVisual)
            }
        }
    }

    /**
     * Multi-city results pair each itinerary sector with the search sector at the same index;
     * getOrNull yields null when the itinerary has more sectors than the search, and isAirport
     * then returns false, so city names are shown for that sector.
     */
    fun convertMultiFlightsToVisual(
        itineraries: List<TravelItinerary>,
        searchParams: TravelParams,
        selectedId: String?
    ): List<IResultVisual> = ArrayList<IResultVisual>().also {
        itineraries.forEachIndexed { position, itinerary ->
            val sectors = itinerary.sectors.mapIndexed { index, sector ->
                convertSectorToVisual(sector, searchParams.sectors.getOrNull(index), itinerary.price)
            }
            val itineraryVisual = ItineraryVisual(
                resultIndex = position,
                uniqueId = itinerary.uniqueId,
                label = "",
                sectors = sectors,
                price = currencyHelper.formatInSelected(itinerary.price.toDouble()),
                loyaltyPoints = getLoyaltyPointsLabel(itinerary),
                isSelected = itinerary.uniqueId == selectedId,
                hasNonKiwiProviders = itinerary.containsNonKiwiProviders,
                isNoBaggageItinerary = itinerary.isCabinBaggageOnly,
                swipeDirection = 0,
                originalPrice = getOriginalPriceVisual(itinerary.price, itinerary.originalPrice)
            )
            it.add(itineraryVisual)
        }
    }

    /**
     * Always a single-item list, so the result list shows exactly one error row.
     */
    fun createErrorVisualList(isOffline: Boolean): List<IResultVisual> {
        val visual = if (isOffline) {
            createOfflineErrorVisual()
        } else {
            createErrorVisual()
        }

        return listOf(visual)
    }

    /**
     * The generic and offline error visuals differ only in their title and description strings;
     * low-RAM devices get the lighter drawable and the action label is always hidden.
     */
    private fun createErrorVisual(): ErrorVisual {
        return ErrorVisual(
            image = if (deviceHelper.isLowRamDevice) R.drawable.offline_low else R.drawable.offline,
            title = resources.getString(R.string.mobile_search_results_errors_header),
            description = resources.getString(R.string.mobile_search_results_error_text),
            actionLabel = "",
            isDescriptionVisible = true,
            isActionLabelVisible = false
        )
    }

    private fun createOfflineErrorVisual(): ErrorVisual {
        return ErrorVisual(
            image = if (deviceHelper.isLowRamDevice) R.drawable.offline_low else R.drawable.offline,
            title = resources.getString(R.string.mobile_search_results_offline_heading),
            description = resources.getString(R.string.mobile_search_results_offline_text),
            actionLabel = "",
            isDescriptionVisible = true,
            isActionLabelVisible = false
        )
    }

    /**
     * For aggregation the description is empty and the action label carries the switch prompt;
     * otherwise the reverse, and each visibility flag follows from whether its text is empty.
     */
    fun createEmptyVisual(isAggregation: Boolean): IResultVisual {
        val message = if (isAggregation) "" else resources.getString(R.string.mobile_search_results_no_results_text)
        val page = if (isAggregation) {
            resources.getString(R.string.mobile_search_results_no_results_switch_to_economy)
        } else {
            ""
        }

        return ErrorVisual(
            image = if (deviceHelper.isLowRamDevice) R.drawable.offline_low else R.drawable.offline,
            title = resources.getString(R.string.mobile_search_results_no_results_header),
            description = message,
            actionLabel = page,
            isDescriptionVisible = message.isNotEmpty(),
            isActionLabelVisible = page.isNotEmpty()
        )
    }

    fun createEmptyVisualList(isAggregation: Boolean): List<IResultVisual> {
        return listOf(createEmptyVisual(isAggregation))
    }

    /**
     * Fills the list with count copies of the same shared placeholder instance; a count of zero or
     * less gives an empty list because repeat then runs no iterations.
     */
    fun createLoadingClassicVisualList(count: Int): List<IResultVisual> {
        return mutableListOf<IResultVisual>().apply {
            repeat(count) { (add(ItineraryVisual.emptyInstance)) }
        }
    }

    fun createLoadingAggregationVisualList(count: Int): List<IResultVisual> {
        return mutableListOf<IResultVisual>().apply {
            repeat(count) { (add(AggregationItemVisual.emptyInstance)) }
        }
    }

    /**
     * Returns the formatted original price only when the feature is enabled and the original is
     * strictly higher, e.g. price 100 with original 120 gives the formatted 120, while original
     * 100 or null gives "".
     */
    fun getOriginalPriceVisual(price: Float, originalPrice: Float?): String {
        return if (
            featureConfig.isShowDiscountedPricesEnabled &&
            originalPrice != null &&
            originalPrice > price
        ) {
            currencyHelper.formatInSelected(originalPrice.toDouble())
        } else {
            ""
        }
    }

    /**
     * Label is produced only when the feature flag is on and the itinerary has a positive point
     * count; otherwise "" so the view can hide it.
     */
    fun getLoyaltyPointsLabel(itinerary: TravelItinerary): String {
        return if (featureConfig.isLoyaltyPointsCollectionEnabled && itinerary.loyaltyPoints > 0) {
            resources.getString(R.string.mobile_search_result_loyalty_points, itinerary.loyaltyPoints)
        } else {
            ""
        }
    }

    /**
     * The presence of a return sector decides between the two-sector return layout and the
     * single-sector one-way layout.
     */
    private fun getSectorsVisual(itinerary: TravelItinerary, searchParams: TravelParams): List<SectorVisual> {
        return if (itinerary.containsReturnSector()) {
            convertItineraryToVisualReturn(itinerary, searchParams)
        } else {
            convertItineraryToVisualOneWay(itinerary, searchParams)
        }
    }

    /**
     * Uses only the first itinerary sector and the first search sector; first() throws
     * NoSuchElementException if either list is empty, so both must be non-empty.
     */
    private fun convertItineraryToVisualOneWay(itinerary: TravelItinerary, searchParams: TravelParams): List<SectorVisual> {
        return listOf(
            convertSectorToVisual(
                itinerary.sectors.first(),
                searchParams.sectors.first(),
                itinerary.price
            )
        )
    }

    /**
     * Assembles one sector row; the arrival date is derived against the departure date string, and
     * stops is the segment count minus one, e.g. three segments give 2 stops. The price passed in
     * is the whole itinerary price, repeated on every sector row.
     */
    private fun convertSectorToVisual(sector: TravelSector, searchParamsSector: TravelParamsSector?, price: Float): SectorVisual {
        val departureData = getDepartureData(sector, searchParamsSector)
        val arrivalData = getArrivalData(sector, searchParamsSector, departureData.date)
        val stayMessage = getStayMessage(sector)
        val carrierIcon = getCarrierIcon(sector.getSingleProvider())
        // The swipe icon and the isLocked flag both come from sector.isLocked so the row's swipe
        // action matches its lock state.
        val lockIcon = if (sector.isLocked) {
            R.drawable.orbit_icon_lock_open_medium_white
        } else {
            R.drawable.orbit_icon_lock_medium_white
        }
        val providerIcons = sector.segments.map { it.vehicleType }
        return SectorVisual(
            id = sector.id,
            departureTime = departureData.time,
            departureDate = departureData.date,
            departurePlace = departureData.place,
            departurePlaceDetail = departureData.placeDetail,
            arrivalTime = arrivalData.time,
            arrivalDate = arrivalData.date,
            arrivalPlace = arrivalData.place,
            arrivalPlaceDetail = arrivalData.placeDetail,
            isArrivalDateVisible = arrivalData.date.isNotEmpty(),
            duration = unitsHelper.formatPeriod(sector.duration.toPeriod()),
            price = currencyHelper.formatInSelected(price.toDouble()),
            stay = stayMessage,
            stops = sector.segments.size - 1,
            transportTypes = providerIcons,
            carrierIcon = carrierIcon,
            swipeActionIcon = lockIcon,
            isLocked = sector.isLocked
        )
    }

    /**
     * If the arrival airport was searched explicitly, the place reads "place (code)" with no
     * detail; otherwise the city name is shown with the place as detail.
     */
    private fun getArrivalData(sector: TravelSector, searchParamsSector: TravelParamsSector?, date: String): DirectionData {
        val isToAirport = isAirport(sector, searchParamsSector, false)
        val lastSegment = sector.segments.last()
        val place = if (isToAirport) {
            "${lastSegment.placeTo} (${lastSegment.flyTo})"
        } else {
            lastSegment.cityTo
        }
        val placeDetail = if (isToAirport) null else lastSegment.placeTo
        // Both dates use the same "dMMM" skeleton, so comparing strings compares calendar days:
        // departing 5 Mar 23:00 and arriving 6 Mar 01:00 shows the arrival date, while the same
        // day gives "".
        val dateString = unitsHelper.formatTimeWithSkeleton(lastSegment.arrivalTime.toLocalDateTime(), "dMMM")
        // The arrival date is only shown when it differs from the departure date
        val bottomDate = if (dateString != date) dateString else ""
        val time = unitsHelper.formatTime(lastSegment.arrivalTime.toLocalTime())
        return DirectionData(place, placeDetail, bottomDate, time)
    }

    /**
     * Mirrors getArrivalData for the first segment, but the departure date is always returned
     * because it is the reference that the arrival date is compared against.
     */
    private fun getDepartureData(
        sector: TravelSector,
        searchParamsSector: TravelParamsSector?
    ): DirectionData {
        val isFromAirport = isAirport(sector, searchParamsSector, true)
        val firstSegment = sector.segments.first()
        val place = if (isFromAirport) {
            "${firstSegment.placeFrom} (${firstSegment.flyFrom})"
        } else {
            firstSegment.cityFrom
        }
        val placeDetail = if (isFromAirport) null else firstSegment.placeFrom
        val date =
            unitsHelper.formatTimeWithSkeleton(firstSegment.departureTime.toLocalDateTime(), "dMMM")
        val time = unitsHelper.formatTime(firstSegment.departureTime.toLocalTime())
        return DirectionData(place, placeDetail, date, time)
    }

    /**
     * Both sectors use the first search sector because isAirport swaps from and to places for
     * return sectors; the output is always outbound then return, whatever order the itinerary
     * holds them in. first { } throws if no non-return sector exists.
     */
    private fun convertItineraryToVisualReturn(itinerary: TravelItinerary, searchParams: TravelParams): List<SectorVisual> {
        val searchParamsSector = searchParams.sectors.first()
        val returnSector = itinerary.sectors.first { it.isReturn }
        val returnSectorVisual = convertSectorToVisual(returnSector, searchParamsSector, itinerary.price)
        val departureSector = itinerary.sectors.first { !it.isReturn }

        return listOf(convertSectorToVisual(departureSector, searchParamsSector, itinerary.price), returnSectorVisual)
    }

    private fun getStayMessage(sector: TravelSector): String {
        val destination = sector.segments.last().cityTo
        // Exactly one night uses the singular string; every other count, including 0, goes through
        // the plural string with the count.
        return if (sector.nightsInDestination == 1) {
            resources.getString(R.string.result_one_night_in_destination, destination)
        } else {
            resources.getString(
                R.string.result_nights_in_destination,
                sector.nightsInDestination,
                destination
            )
        }
    }

    /**
     * True only when the searched places on the relevant side include airport-type entries and one
     * of their ids equals the sector's end code: flyFrom of the first segment for departure, flyTo
     * of the last for arrival. No search sector or no airports means false, so the city name is
     * shown.
     */
    private fun isAirport(sector: TravelSector, searchParamsSector: TravelParamsSector?, isDeparture: Boolean): Boolean {
        if (searchParamsSector == null) {
            return false
        }

        // On a return sector the searched origin and destination are swapped
        val searchPlaces = if (isDeparture) {
            if (sector.isReturn) {
                searchParamsSector.toPlaces
            } else {
                searchParamsSector.fromPlaces
            }
        } else {
            if (sector.isReturn) {
                searchParamsSector.fromPlaces
            } else {
                searchParamsSector.toPlaces
            }
        }
        val airports = searchPlaces.items.filter { it.type == TravelPlaceType.AIRPORT }
        if (airports.isEmpty()) {
            return false
        }

        val cityCode = if (isDeparture) sector.segments.first().flyFrom else sector.segments.last().flyTo
        return airports.any { airport -> airport.id == cityCode }
    }

    /**
     * Segments are reduced to one per carrierId; only when a single carrier remains is its first
     * segment returned, e.g. two segments by the same carrier give the first segment, while mixed
     * carriers give null.
     */
    private fun TravelSector.getSingleProvider(): TravelSegment? {
        val providers = segments.distinctBy { it.carrierId }
        return if (providers.size == 1) {
            providers.first()
        } else {
            null
        }
    }

    /**
     * With a single provider the icon uses the carrier image URL, a light background and a
     * vehicle-type fallback; without one it uses a default drawable, the product colour and no
     * URL.
     */
    private fun getCarrierIcon(segment: TravelSegment?): SectorVisual.CarrierIcon {
        return SectorVisual.CarrierIcon(
            fallbackIconId = segment?.let { getProviderTransportIconRes(it.vehicleType) } ?: R.drawable.ic_kiwicom,
            backgroundColor = if (segment != null) R.color.cloud_light else R.color.product_normal,
            url = segment?.carrierId?.formatAirlineImageUrl(resources.dpToPxRounded(2))
        )
    }

    /**
     * The when is an expression over the enum, so adding a VehicleType value fails compilation
     * until a drawable is mapped here.
     */
    private fun getProviderTransportIconRes(vehicleType: TravelSegment.VehicleType): Int {
        return when (vehicleType) {
            TravelSegment.VehicleType.AIRCRAFT -> R.drawable.ic_airplane_up
            TravelSegment.VehicleType.TRAIN -> R.drawable.ic_train
            TravelSegment.VehicleType.BUS -> R.drawable.ic_bus
        }
    }

    /**
     * Carries the four formatted values for one end of a sector; placeDetail is null when the
     * place already shows the airport code.
     */
    private class DirectionData(val place: String, val placeDetail: String?, val date: String, val time: String)
}
