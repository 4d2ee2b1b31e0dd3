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
 * Maps detail-screen state into tracking event objects. It sends nothing itself;
 * DetailEventTracker decides when each event goes out. Session and marketing tier values come from
 * the common properties store as they are when each method runs.
 */
class DetailEventFactory(
    private val currencyHelper: ICurrencyHelper,
    private val searchCommonPropertiesStore: ISearchCommonPropertiesStore,
) {

    /**
     * The session id field takes the itinerary's booking token, or an empty string when it is
     * null. Every price is sent twice from the same amount: converted to EUR and formatted in the
     * selected currency. Tags are read from the holder at call time, so they reflect its current
     * state.
     */
    fun createSearchFlightSelectedToBook(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: TravelProvider,
        tagTrackingDataHolder: ITagTrackingDataHolderFactory.TagTrackingDataHolder,
    ): SearchFlightSelectedToBook =
        SearchFlightSelectedToBook(
            searchSessionId = "",
            flightSelectedToBookSessionId = travelItinerary.bookingToken ?: "",
            bookingPriceCurrencyEUR = currencyHelper.convertProvidedToEuro(travelItinerary.price),
            bookingPriceCurrencySelected = currencyHelper.formatInSelected(travelItinerary.price),
            searchTripCategory = getTripType(travelParams),
            segmentCount = travelItinerary.segmentCount,
            kiwiPriceEUR = currencyHelper.convertProvidedToEuro(travelItinerary.firstPartyPrice),
            selectedProviderUsed = provider.name,
            selectedProviderPriceEUR = currencyHelper.convertProvidedToEuro(provider.price),
            selectedProviderPriceSelected = currencyHelper.formatInSelected(provider.price),
            destinationStationId = travelItinerary.lastStationId,
            allProvidersUsed = travelItinerary.providerNames,
            availability = travelItinerary.availability,
            carrierTypes = travelItinerary.carrierTypesString,
            allTags = tagTrackingDataHolder.currentAllTags,
            thereTags = tagTrackingDataHolder.currentThereTags,
            backTags = tagTrackingDataHolder.currentBackTags,
            commonProperties = searchCommonPropertiesStore.createCommonProperties(),
        )

    /**
     * Builds the continue event from the same itinerary and provider as the booking event. A
     * negative itineraryIndex is reported as position 0, e.g. -1 gives 0 while 3 stays 3. A
     * missing booking token becomes an empty string, and source is always ResultList whoever calls
     * this.
     */
    fun createContinueButtonClickedEvent(
        travelParams: TravelParams,
        travelItinerary: TravelItinerary,
        provider: TravelProvider,
        itineraryIndex: Int,
    ): ContinueButtonClickedEvent =
        ContinueButtonClickedEvent(
            serverSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            providers = travelItinerary.providerNames,
            lastStationIataCode = travelItinerary.lastStationId,
            lastCityId = travelItinerary.lastCityId,
            lastCountryId = travelItinerary.lastCountryId,
            arrival = travelItinerary.arrivalTime.toOffsetDateTime(),
            arrivalUtc = travelItinerary.arrivalTimeUtc.toOffsetDateTime(),
            availability = travelItinerary.toContinueButtonClickedEventAvailability,
            bestProvider = travelItinerary.bestProvider(),
            bookingToken = travelItinerary.bookingToken ?: "",
            cabins = travelItinerary.cabinClasses.toEventCabinClasses(),
            carrierTypes = travelItinerary.toEventCarrierTypes(),
            carriers = travelItinerary.toCarriers(),
            departureStationIataCode = travelItinerary.firstStationId,
            departureCityId = travelItinerary.firstCityId,
            departureCountryId = travelItinerary.firstCountryId,
            departure = travelItinerary.departureTime.toOffsetDateTime(),
            departureUtc = travelItinerary.departureTimeUtc.toOffsetDateTime(),
            itineraryPriceEur = currencyHelper.convertProvidedToEuro(travelItinerary.price),
            itineraryPriceSelected = currencyHelper.formatInSelected(travelItinerary.price),
            onlyCabinBags = travelItinerary.bags.isCabinOnly,
            tripIsTravelHack = travelItinerary.isTravelHack(),
            kiwiPriceEur = travelItinerary.kiwiPriceEur(currencyHelper),
            layoversCount = travelItinerary.layoversCount(),
            searchPosition = itineraryIndex.coerceAtLeast(minimumValue = 0),
            searchForm = travelParams.toEventSearchForm(),
            segmentCount = travelItinerary.segmentCount,
            selectedProvider = provider.name,
            sortCriterion = travelParams.toEventsSorting(),
            source = ContinueButtonClickedEvent.NavigationSource.ResultList,
        )

    /**
     * Takes no input, so the share event carries no itinerary or search data.
     */
    fun createAppShareTapOnShareButton(): com.draviria.mobile.events.search.share.SearchShareButtonClickedEvent =
        SearchShareButtonClickedEvent()

    /**
     * Exhaustive when with no else branch: adding a TravelType value fails compilation here until
     * it is mapped to a TripType.
     */
    private fun getTripType(travelParams: TravelParams): TripType =
            when (travelParams.travelType) {
                TravelType.ONE_WAY -> TripType.ONE_WAY
                TravelType.RETURN -> TripType.RETURN
                // Only this case is spelled differently between the two enums: MULTI_CITY becomes
                // MULTICITY.
                TravelType.MULTI_CITY -> TripType.MULTICITY
                TravelType.NOMAD -> TripType.NOMAD
            }
}
