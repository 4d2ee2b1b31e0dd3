/*
 * Turns search-form actions into tracking events, mostly as pairs under matching regions. In each
 * pair, one event type comes from the feature tracking model and takes a common-properties bundle
 * from the store. The other comes from the mobile events package and takes the store's session id
 * and both tier values as separate fields, plus its own named fields. Apart from the injected
 * store, which is read again on every call, the methods share no state. Travel parameters become
 * event values through the tracking extension functions. Only the result-started pair also parses
 * the request's query arguments, and results preloading has a single event with no partner.
 */
package com.draviria.android.feature.search.travelform.impl.domain.tracking

import com.draviria.android.feature.search.base.extension.getTripType
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.tracking.api.ISearchCommonPropertiesStore
import com.draviria.android.feature.search.tracking.api.createCommonProperties
import com.draviria.android.feature.search.tracking.api.selectedCabinClass
import com.draviria.android.feature.search.tracking.api.sortTagStringValue
import com.draviria.android.feature.search.tracking.api.tripType
import com.draviria.android.feature.search.tracking.api.isFromAnytime
import com.draviria.android.feature.search.tracking.api.isToAnytime
import com.draviria.android.feature.search.tracking.api.toCommonTripType
import com.draviria.android.feature.search.tracking.api.toEventCabinClass
import com.draviria.android.feature.search.tracking.api.toEventSearchForm
import com.draviria.android.feature.search.tracking.api.toIsWideSearch
import com.draviria.android.feature.search.tracking.api.toSorting
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.event.model.SearchAddDestinationTapped
import com.draviria.android.feature.tracking.event.model.SearchCarouselItemSelected
import com.draviria.android.feature.tracking.event.model.SearchCarriageSelected
import com.draviria.android.feature.tracking.event.model.SearchDestinationSelected
import com.draviria.android.feature.tracking.event.model.SearchOriginSelected
import com.draviria.android.feature.tracking.event.model.SearchResultStarted
import com.draviria.android.feature.tracking.event.model.SearchSegmentDeleted
import com.draviria.android.feature.tracking.event.model.SearchSwitchPlacesSelected
import com.draviria.android.feature.tracking.event.model.SearchTripTypeSelected
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.resultlist.ResultsPreloadedEvent
import com.draviria.mobile.events.search.searchform.DestinationSelectedEvent
import com.draviria.mobile.events.search.searchform.MultiCityAddDestinationClickedEvent
import com.draviria.mobile.events.search.searchform.NomadExampleClickedEvent
import com.draviria.mobile.events.search.searchform.OriginSelectedEvent
import com.draviria.mobile.events.search.searchform.ResultStartedEvent
import com.draviria.mobile.events.search.searchform.SectorDeletedEvent
import com.draviria.mobile.events.search.searchform.SwitchPlacesButtonClickedEvent
import com.draviria.mobile.events.search.searchform.TripDetailsSavedEvent
import com.draviria.mobile.events.search.searchform.TripTypeSelectedEvent
import com.draviria.mobile.retrograph.model.Request

/**
 * Keeps no state besides the store it reads, so its methods need no call order of their own.
 */
internal class TravelFormEventFactory(private val searchCommonPropertiesStore: ISearchCommonPropertiesStore) {

    // region SearchDestinationSelected
    fun createSearchDestinationSelected(places: List<String>, placesCount: Int?, index: Int?): SearchDestinationSelected {
        // Places are copied into an array because this event takes an array, while its counterpart
        // below takes the list as it is. A null placesCount or index is passed through unchanged.
        return SearchDestinationSelected(
            places = places.toTypedArray(),
            placesCount = placesCount,
            index = index,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Carries the same places, count and index as createSearchDestinationSelected, with index
     * stored as sectorIndex. It also needs a trip type, which the caller must supply because
     * nothing here derives it from travel parameters.
     */
    fun createDestinationSelectedEvent(
        places: List<String>,
        placesCount: Int?,
        index: Int?,
        tripType: TripType
    ): DestinationSelectedEvent = DestinationSelectedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        placeIds = places,
        placesCount = placesCount,
        sectorIndex = index,
        tripType = tripType
    )
    // endregion

    // region SearchOriginSelected
    fun createSearchOriginSelected(places: List<String>, placesCount: Int?, index: Int?): SearchOriginSelected {
        // Same shape as the destination pair: places becomes an array for this event, while its
        // counterpart keeps the list.
        return SearchOriginSelected(
            places = places.toTypedArray(),
            placesCount = placesCount,
            index = index,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Origin counterpart of createDestinationSelectedEvent: index maps to sectorIndex, and the
     * caller's trip type is passed through.
     */
    fun createOriginSelectedEvent(
        places: List<String>,
        placesCount: Int?,
        index: Int?,
        tripType: TripType
    ): OriginSelectedEvent = OriginSelectedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        placeIds = places,
        placesCount = placesCount,
        sectorIndex = index,
        tripType = tripType
    )
    // endregion

    // region SearchCarouselItemSelected
    fun createSearchCarouselItemSelected(trip: NomadExample, reachedEnd: Boolean): SearchCarouselItemSelected {
        // Only the continent's legacyId is tracked from the chosen example, and reachedEnd is
        // passed through unchanged.
        return SearchCarouselItemSelected(
            item = trip.continent.legacyId,
            reachedEnd = reachedEnd,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Holds the same data as the carousel event under other names: legacyId becomes
     * exampleContinentId and reachedEnd becomes isLastItem.
     */
    fun createNomadExampleClickedEvent(trip: NomadExample, reachedEnd: Boolean): NomadExampleClickedEvent {
        return NomadExampleClickedEvent(
            searchSessionId = searchCommonPropertiesStore.searchSessionId,
            approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
            tierMarketing = searchCommonPropertiesStore.tierMarketing,
            exampleContinentId = trip.continent.legacyId,
            isLastItem = reachedEnd
        )
    }
    // endregion

    // region SearchCarriageSelected
    fun createSearchCarriageSelected(travelParams: TravelParams): SearchCarriageSelected {
        // Records only the current passenger, bag and cabin-class values from travelParams. Unlike
        // the saved event below, it keeps no earlier passenger counts.
        return SearchCarriageSelected(
            adults = travelParams.adultsCount,
            children = travelParams.childrenCount,
            infants = travelParams.infantsCount,
            cabinBags = travelParams.cabinBagsCount,
            checkedBags = travelParams.checkedBagsCount,
            classes = travelParams.selectedCabinClass,
            mixedClassesEnabled = travelParams.mixedCabinClasses,
            commonProperties = searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Pairs each passenger count before and after editing. The caller supplies the old values, so
     * it must capture them before travelParams changes, and the new values are read from
     * travelParams. For example, adults raised from 1 to 2 gives adultsOldValue 1 and
     * adultsNewValue 2. toEventCabinClass yields one value, which is wrapped in a one-item list
     * because this event takes a list.
     */
    fun createTripDetailsSavedEvent(
        travelParams: TravelParams,
        adultsOriginalValue: Int,
        childrenOriginalValue: Int,
        infantsOriginalValue: Int
    ): TripDetailsSavedEvent = TripDetailsSavedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        adultsOldValue = adultsOriginalValue,
        adultsNewValue = travelParams.adultsCount,
        childrenOldValue = childrenOriginalValue,
        childrenNewValue = travelParams.childrenCount,
        infantsOldValue = infantsOriginalValue,
        infantsNewValue = travelParams.infantsCount,
        cabinBags = travelParams.cabinBagsCount,
        checkedBags = travelParams.checkedBagsCount,
        cabinClasses = listOf(travelParams.toEventCabinClass()),
        mixedClassesEnabled = travelParams.mixedCabinClasses
    )
    // endregion

    // region SearchAddDestinationTapped
    fun createSearchAddDestinationTapped(index: Int): SearchAddDestinationTapped {
        // The constructor is positional: index comes first, then the common properties.
        return SearchAddDestinationTapped(index, searchCommonPropertiesStore.createCommonProperties())
    }

    /**
     * Carries the same index as the tapped event, named sectorIndex here.
     */
    fun createMultiCityAddDestinationClickedEvent(index: Int): MultiCityAddDestinationClickedEvent = MultiCityAddDestinationClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        sectorIndex = index
    )
    // endregion

    // region SearchSegmentDeleted
    fun createSearchSegmentDeleted(type: TravelType, index: Int): SearchSegmentDeleted {
        // This event takes its trip type from getTripType, while its counterpart below uses
        // toCommonTripType, so the two events use different trip type models.
        return SearchSegmentDeleted(type.getTripType(), index, searchCommonPropertiesStore.createCommonProperties())
    }

    /**
     * index becomes sectorIndex, and the TravelType is mapped into the events' TripType through
     * toCommonTripType.
     */
    fun createSectorDeletedEvent(type: TravelType, index: Int): SectorDeletedEvent = SectorDeletedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        tripType = type.toCommonTripType(),
        sectorIndex = index
    )
    // endregion

    // region SearchSwitchPlacesSelected
    fun createSearchSwitchPlacesSelected(): SearchSwitchPlacesSelected {
        // Holds nothing but the common properties, because the switch action carries no data of
        // its own here.
        return SearchSwitchPlacesSelected(searchCommonPropertiesStore.createCommonProperties())
    }

    fun createSwitchPlacesButtonClickedEvent(): SwitchPlacesButtonClickedEvent = SwitchPlacesButtonClickedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing
    )
    // endregion

    // region SearchTripTypeSelected
    fun createSearchTripTypeSelected(type: TravelType): SearchTripTypeSelected {
        // Sends the trip type as its value string, while the segment-deleted event passes the
        // getTripType() result whole.
        return SearchTripTypeSelected(type.getTripType().value, searchCommonPropertiesStore.createCommonProperties())
    }

    /**
     * Uses toCommonTripType just as the sector-deleted event does, so these mobile events share
     * one trip type mapping.
     */
    fun createTripTypeSelectedEvent(type: TravelType): TripTypeSelectedEvent = TripTypeSelectedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        tripType = type.toCommonTripType()
    )
    // endregion

    // region SearchResultStarted
    fun createSearchResultStarted(travelParams: TravelParams, retroGraphRequest: Request): SearchResultStarted {
        // The request is wrapped only to read its query arguments, and a new wrapper is built on
        // every call.
        val factory = RetroGraphRequestEventFactory(retroGraphRequest)
        // The arguments are positional: trip type, wide-search flag, sort tag string, query
        // argument text, then the origin and destination anytime flags. Keep this order in step
        // with the SearchResultStarted constructor, since nothing names these values.
        return SearchResultStarted(
            travelParams.tripType,
            travelParams.toIsWideSearch(),
            travelParams.sortTagStringValue,
            factory.queryJson,
            travelParams.isFromAnytime,
            travelParams.isToAnytime,
            searchCommonPropertiesStore.createCommonProperties()
        )
    }

    /**
     * Swaps the sort tag string and query text of the event above for toSorting and
     * toEventSearchForm, adds the cabin class as a one-item list, and needs no request. The
     * preloaded-results event below reuses the same sorting, wide-search and search-form mappings,
     * plus the itinerary count the caller passes in.
     */
    fun createResultStartedEvent(travelParams: TravelParams): ResultStartedEvent = ResultStartedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        tripType = travelParams.toCommonTripType(),
        wideSearch = travelParams.toIsWideSearch(),
        sorting = travelParams.toSorting(),
        fromAnytime = travelParams.isFromAnytime,
        toAnytime = travelParams.isToAnytime,
        cabinClasses = listOf(travelParams.toEventCabinClass()),
        searchForm = travelParams.toEventSearchForm()
    )
    // endregion

    // region ResultsPreloadedEvent
    fun createResultsPreloadedEvent(
        travelParams: TravelParams,
        numberOfPreloadedItineraries: Int
    ): ResultsPreloadedEvent = ResultsPreloadedEvent(
        searchSessionId = searchCommonPropertiesStore.searchSessionId,
        approximateTierMarketing = searchCommonPropertiesStore.approximateTierMarketing,
        tierMarketing = searchCommonPropertiesStore.tierMarketing,
        numberOfPreloadedItineraries = numberOfPreloadedItineraries,
        sorting = travelParams.toSorting(),
        isWideSearch = travelParams.toIsWideSearch(),
        searchForm = travelParams.toEventSearchForm(),
    )
    // endregion
}
