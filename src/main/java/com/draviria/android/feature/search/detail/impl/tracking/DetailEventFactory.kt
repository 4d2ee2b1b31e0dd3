/*
 * Builds the tracking event objects for the itinerary detail screen from the search parameters,
 * the chosen itinerary, the chosen provider and the shared search properties. Each price goes
 * through the currency helper twice: once converted to euros for numeric fields, and once
 * formatted in the selected currency for display fields. Most values taken from the itinerary come
 * from extension properties and functions in the search tracking API, so this class mostly maps
 * them onto event fields. It keeps no state of its own, and the two itinerary builders read the
 * common-properties store each time they run, so events carry whatever session values the store
 * holds at that moment.
 */
package com.draviria.android.feature.search.detail.impl.tracking

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.api.di.ITagTrackingDataHolderFactory
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.toOffsetDateTime
import com.draviria.android.feature.search.tracking.api.segmentCount
import com.draviria.android.feature.search.tracking.api.firstPartyPrice
import com.draviria.android.feature.search.tracking.api.lastStationId
import com.draviria.android.feature.search.tracking.api.providerNames
import com.draviria.android.feature.search.tracking.api.availability
import com.draviria.android.feature.search.tracking.api.carrierTypesString
import com.draviria.android.feature.search.tracking.api.lastCityId
import com.draviria.android.feature.search.tracking.api.lastCountryId
import com.draviria.android.feature.search.tracking.api.arrivalTime
import com.draviria.android.feature.search.tracking.api.arrivalTimeUtc
import com.draviria.android.feature.search.tracking.api.toContinueButtonClickedEventAvailability
import com.draviria.android.feature.search.tracking.api.bestProvider
import com.draviria.android.feature.search.tracking.api.toEventCabinClasses
import com.draviria.android.feature.search.tracking.api.toEventCarrierTypes
import com.draviria.android.feature.search.tracking.api.toCarriers
import com.draviria.android.feature.search.tracking.api.firstStationId
import com.draviria.android.feature.search.tracking.api.firstCityId
import com.draviria.android.feature.search.tracking.api.firstCountryId
import com.draviria.android.feature.search.tracking.api.departureTime
import com.draviria.android.feature.search.tracking.api.departureTimeUtc
import com.draviria.android.feature.search.tracking.api.isTravelHack
import com.draviria.android.feature.search.tracking.api.kiwiPriceEur
import com.draviria.android.feature.search.tracking.api.layoversCount
import com.draviria.android.feature.search.tracking.api.toEventSearchForm
import com.draviria.android.feature.search.tracking.api.toEventsSorting
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.SearchFlightSelectedToBook
import com.draviria.android.feature.tracking.event.model.enums.TripType
import com.draviria.android.feature.travelitinerary.domain.TravelItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.events.search.itinerarydetail.ContinueButtonClickedEvent
import com.draviria.mobile.events.search.share.SearchShareButtonClickedEvent

/**
 * Both dependencies are only read, never changed, so one instance can build any number of events.
 */
class DetailEventFactory(
    private val currencyHelper: ICurrencyHelper,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
) {

    /**
     * Records two prices. eurPrice and formattedPrice come from the itinerary's own price, while
     * selectedPrice and selectedFormattedPrice come from the chosen provider's price, so the event
     * holds the overall fare and the picked offer side by side. A null booking token becomes an
     * empty string, so the field is never null. The three tag lists are copied from the holder as
     * they are, and commonProperties is built fresh from the store on every call.
     */
    fun createSearchFlightSelectedToBook(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: TravelProvider,
        tagTrackingDataHolder: ITagTrackingDataHolderFactory.TagTrackingDataHolder,
    ): SearchFlightSelectedToBook =
        SearchFlightSelectedToBook(
            searchForm = "",
            bookingToken = travelItinerary.bookingToken ?: "",
            eurPrice = currencyHelper.convertProvidedToEuro(travelItinerary.price),
            formattedPrice = currencyHelper.formatInSelected(travelItinerary.price),
            tripType = getTripType(travelParams),
            segmentCount = travelItinerary.segmentCount,
            firstPartyPrice = currencyHelper.convertProvidedToEuro(travelItinerary.firstPartyPrice),
            flightProvider = provider.name,
            selectedPrice = currencyHelper.convertProvidedToEuro(provider.price),
            selectedFormattedPrice = currencyHelper.formatInSelected(provider.price),
            destination = travelItinerary.lastStationId,
            flightProviders = travelItinerary.providerNames,
            availability = travelItinerary.availability,
            carrierTypes = travelItinerary.carrierTypesString,
            currentAllTags = tagTrackingDataHolder.currentAllTags,
            currentThereTags = tagTrackingDataHolder.currentThereTags,
            currentBackTags = tagTrackingDataHolder.currentBackTags,
            commonProperties = searchCommonPropertiesStore.createCommonProperties(),
        )

    /**
     * Reads searchSessionId and both tier values one by one from the store instead of calling
     * createCommonProperties. Local and UTC arrival and departure times each pass through
     * toOffsetDateTime. rank is itineraryIndex clamped so it cannot go below zero: an index of -1
     * gives 0, and 3 stays 3. navigationSource is always ResultList, whoever calls this method. A
     * missing booking token is sent as an empty string, as in the event above.
     */
    fun createContinueButtonClickedEvent(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: TravelProvider,
        itineraryIndex: Int,
    ): ContinueButtonClickedEvent =
        ContinueButtonClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            allProviders = travelItinerary.providerNames,
            arrivalAirport = travelItinerary.lastStationId,
            arrivalCity = travelItinerary.lastCityId,
            arrivalCountry = travelItinerary.lastCountryId,
            arrivalTime = travelItinerary.arrivalTime.toOffsetDateTime(),
            arrivalTimeUtc = travelItinerary.arrivalTimeUtc.toOffsetDateTime(),
            availability = travelItinerary.toContinueButtonClickedEventAvailability,
            bestProvider = travelItinerary.bestProvider(),
            bookingToken = travelItinerary.bookingToken ?: "",
            cabinClasses = travelItinerary.cabinClasses.toEventCabinClasses(),
            carrierTypes = travelItinerary.toEventCarrierTypes(),
            carriers = travelItinerary.toCarriers(),
            departureAirport = travelItinerary.firstStationId,
            departureCity = travelItinerary.firstCityId,
            departureCountry = travelItinerary.firstCountryId,
            departureTime = travelItinerary.departureTime.toOffsetDateTime(),
            departureTimeUtc = travelItinerary.departureTimeUtc.toOffsetDateTime(),
            finalPriceWithBagsEur = currencyHelper.convertProvidedToEuro(travelItinerary.price),
            formattedPrice = currencyHelper.formatInSelected(travelItinerary.price),
            isCabinBaggageOnly = travelItinerary.bags.isCabinOnly,
            isTravelHack = travelItinerary.isTravelHack,
            kiwiPriceEur = travelItinerary.kiwiPriceEur(currencyHelper),
            layoversCount = travelItinerary.layoversCount(),
            rank = itineraryIndex.coerceAtLeast(minimumValue = 0),
            searchForm = travelParams.toEventSearchForm(),
            segmentCount = travelItinerary.segmentCount,
            selectedProvider = provider.name,
            sorting = travelParams.toEventsSorting(),
            navigationSource = ContinueButtonClickedEvent.NavigationSource.ResultList,
        )

    /**
     * Takes no input and sets no fields here, so every share tap produces an identical new event.
     */
    fun createAppShareTapOnShareButton(): com.draviria.mobile.events.search.share.SearchShareButtonClickedEvent =
        SearchShareButtonClickedEvent()

    /**
     * Maps the domain travel type to the tracking enum one to one; note that MULTI_CITY becomes
     * MULTICITY. The when has no else branch and is used as an expression, so adding a TravelType
     * value stops compilation here until a mapping is added.
     */
    private fun getTripType(travelParams: TravelParams): TripType =
            when (travelParams.travelType) {
                TravelType.ONE_WAY -> TripType.ONE_WAY
                TravelType.RETURN -> TripType.RETURN
                TravelType.MULTI_CITY -> TripType.MULTICITY
                TravelType.NOMAD -> TripType.NOMAD
            }
}
