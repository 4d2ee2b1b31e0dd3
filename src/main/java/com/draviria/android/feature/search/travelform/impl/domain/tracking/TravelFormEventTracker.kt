/*
 * Turns travel form user actions into analytics events. Each public method asks a factory for
 * ready-made events and hands them to EventSender in a fixed order. Most handlers send a pair:
 * first the createSearch… event, then a second event for the same action. Banner events come from
 * EmergencyBannerEventFactory, and all other events come from TravelFormEventFactory. The class
 * keeps no state beyond its injected collaborators, so its methods can be called in any order.
 */
package com.draviria.android.feature.search.travelform.impl.domain.tracking

import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.tracking.sender.EventSender
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.retrograph.model.Request

internal class TravelFormEventTracker(
    private val bannerEventFactory: EmergencyBannerEventFactory,
    private val eventSender: EventSender,
    private val travelFormEventFactory: TravelFormEventFactory,
) {
    /**
     * Sends the carriage selection first, then the trip-details-saved event. Only the second event
     * receives the three original passenger counts, passed unchanged next to params.
     */
    fun onCarriageSelected(
        params: TravelParams,
        adultsOriginalValue: Int,
        childrenOriginalValue: Int,
        infantsOriginalValue: Int
    ) {
        eventSender.sendEvent(
            travelFormEventFactory.createSearchCarriageSelected(params)
        )

        eventSender.sendEvent(
            travelFormEventFactory.createTripDetailsSavedEvent(
                travelParams = params,
                adultsOriginalValue = adultsOriginalValue,
                childrenOriginalValue = childrenOriginalValue,
                infantsOriginalValue = infantsOriginalValue
            )
        )
    }

    /**
     * Both banner handlers use bannerEventFactory rather than travelFormEventFactory, and each
     * sends the search-style event before the emergency-banner event.
     */
    fun onBannerDisplayed() {
        eventSender.sendEvent(bannerEventFactory.createSearchBannerDisplayed())
        eventSender.sendEvent(bannerEventFactory.createEmergencyBannerDisplayedEvent())
    }

    fun onBannerTapped() {
        eventSender.sendEvent(bannerEventFactory.createSearchBannerTapped())
        eventSender.sendEvent(bannerEventFactory.createEmergencyBannerClickedEvent())
    }

    /**
     * reachedEnd is forwarded unchanged to both events.
     */
    fun trackSearchNomadCarouselItemSelected(trip: NomadExample, reachedEnd: Boolean) {
        eventSender.sendEvent(travelFormEventFactory.createSearchCarouselItemSelected(trip, reachedEnd))
        eventSender.sendEvent(travelFormEventFactory.createNomadExampleClickedEvent(trip, reachedEnd))
    }

    /**
     * The same index is passed to both factory calls.
     */
    fun trackSearchAddDestinationTapped(index: Int) {
        eventSender.sendEvent(travelFormEventFactory.createSearchAddDestinationTapped(index))
        eventSender.sendEvent(travelFormEventFactory.createMultiCityAddDestinationClickedEvent(index))
    }

    fun trackSearchSwitchPlacesSelected() {
        eventSender.sendEvent(travelFormEventFactory.createSearchSwitchPlacesSelected())
        eventSender.sendEvent(travelFormEventFactory.createSwitchPlacesButtonClickedEvent())
    }

    /**
     * placesCount and index may be null and are forwarded as-is; only the second event also
     * receives tripType.
     */
    fun trackSearchDestinationSelected(places: List<String>, placesCount: Int?, index: Int?, tripType: TripType) {
        eventSender.sendEvent(travelFormEventFactory.createSearchDestinationSelected(places, placesCount, index))
        eventSender.sendEvent(travelFormEventFactory.createDestinationSelectedEvent(places, placesCount, index, tripType))
    }

    /**
     * Mirrors trackSearchDestinationSelected for the origin field: the same nullable arguments are
     * used, and tripType goes to the second event only.
     */
    fun trackSearchOriginSelected(places: List<String>, placesCount: Int?, index: Int?, tripType: TripType) {
        eventSender.sendEvent(travelFormEventFactory.createSearchOriginSelected(places, placesCount, index))
        eventSender.sendEvent(travelFormEventFactory.createOriginSelectedEvent(places, placesCount, index, tripType))
    }

    fun trackSearchTripTypeSelected(type: TravelType) {
        eventSender.sendEvent(travelFormEventFactory.createSearchTripTypeSelected(type))
        eventSender.sendEvent(travelFormEventFactory.createTripTypeSelectedEvent(type))
    }

    /**
     * The deleted segment is identified by its travel type and index, and both go into both
     * events.
     */
    fun trackSearchSegmentDeleted(type: TravelType, index: Int) {
        eventSender.sendEvent(travelFormEventFactory.createSearchSegmentDeleted(type, index))
        eventSender.sendEvent(travelFormEventFactory.createSectorDeletedEvent(type, index))
    }

    /**
     * Sends the events for a started search.
     *
     * @param travelParams selected travel parameters
     * @param retroGraphRequest search request
     */
    fun onSearchResultStarted(travelParams: TravelParams, retroGraphRequest: Request) {
        // Only the first event receives the retrograph request; the second is built from
        // travelParams alone.
        eventSender.sendEvent(travelFormEventFactory.createSearchResultStarted(travelParams, retroGraphRequest))
        eventSender.sendEvent(travelFormEventFactory.createResultStartedEvent(travelParams))
    }

    /**
     * Sends the event for preloaded search results.
     *
     * @param travelParams selected travel parameters
     * @param numberOfPreloadedItineraries number of preloaded itineraries
     */
    fun onResultsPreloaded(
        travelParams: TravelParams,
        numberOfPreloadedItineraries: Int
    ) {
        // Unlike the other handlers, this sends a single event.
        eventSender.sendEvent(travelFormEventFactory.createResultsPreloadedEvent(travelParams, numberOfPreloadedItineraries))
    }
}
