/*
 * Turns user actions on the search screens into analytics events: each method asks
 * SearchEventFactory to build the event and hands it straight to BaseEventHelper.sendEvent. The
 * tracker keeps no state of its own, so calls are independent and may come in any order. The two
 * date methods also derive a whole-day count from millisecond timestamps before building their
 * event.
 */
package com.draviria.android.search.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.search.travelform.model.SearchType
import com.draviria.android.search.travelform.viewmodel.INomadTrip
import com.draviria.android.search.travelresults.tracking.SearchEventFactory
import com.evtevia.skypicker.logging.event.model.SearchDisplayed
import com.evtevia.skypicker.logging.event.model.SearchTypeSelected
import com.evtevia.skypicker.logging.event.model.enums.RentalActionType
import com.evtevia.skypicker.logging.event.model.enums.Source
import java.util.concurrent.TimeUnit

/**
 * Both collaborators come in through the constructor; the tracker only forwards its arguments to
 * them.
 */
class SearchEventTracker(
        private val eventHelper: BaseEventHelper,
        private val searchEventFactory: SearchEventFactory
) {

    fun trackDestinationSearchSelected(input: String) {
        eventHelper.sendEvent(
                searchEventFactory.createDestinationSearchSelected(input)
        )
    }

    fun trackSearchTypeSelected(searchType: SearchTypeSelected.Type) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchTypeSelected(searchType)
        )
    }

    fun trackSearchTripTypeSelected(type: SearchType) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchTripTypeSelected(type)
        )
    }

    /**
     * Values and both filters are passed through unchanged, nulls included; how null is treated is
     * up to the factory.
     */
    fun trackSearchOriginSelected(values: Array<String>?, flightsFilter: Int?, carFilter: Int?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchOriginSelected(values, flightsFilter, carFilter)
        )
    }

    fun trackSearchDestinationSelected(values: Array<String>?, flightsFilter: Int?, carFilter: Int?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchDestinationSelected(values, flightsFilter, carFilter)
        )
    }

    /**
     * Positions are forwarded as given; no range check happens here.
     */
    fun trackSearchFlightDetailFlightInfoExpanded(segmentPosition: Int, flightPosition: Int) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchFlightDetailFlightInfoExpanded(segmentPosition, flightPosition)
        )
    }

    fun trackSearchFlightDetailFlightInfoCollapsed(segmentPosition: Int, flightPosition: Int) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchFlightDetailFlightInfoCollapsed(segmentPosition, flightPosition)
        )
    }

    fun trackSearchCloseTapped(source: Source?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCloseTapped(source)
        )
    }

    fun trackSearchAddDestinationTapped(numDestinations: Int) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchAddDestinationTapped(numDestinations)
        )
    }

    fun trackSearchSegmentDeleted(type: SearchType, numDestinations: Int) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchSegmentDeleted(type, numDestinations)
        )
    }

    /**
     * The factory method called here is createSearchCarouselItemSelected; the trip and whether the
     * tap followed a scroll are passed as is.
     */
    fun trackSearchNomadCarouselItemSelected(trip: INomadTrip, tappedAfterScroll: Boolean) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCarouselItemSelected(trip, tappedAfterScroll)
        )
    }

    fun trackSearchHotelsDestinationSelected(destination: String?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchHotelsDestinationSelected(destination)
        )
    }

    /**
     * Stay length in whole days is (checkout - checkin) divided by 86,400,000 ms, truncated toward
     * zero: checkin 0 and checkout 172,800,000 give 2, a 36-hour gap gives 1, and checkout before
     * checkin gives zero or a negative count.
     */
    fun trackSearchHotelsDateSelected(checkin: Long, checkout: Long) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchHotelsDateSelected(checkin, checkout, ((checkout - checkin) / TimeUnit.DAYS.toMillis(1)).toInt())
        )
    }

    /**
     * The infantsAge array may hold null entries and is handed to the factory as the same
     * reference.
     */
    fun trackSearchHotelsPassengerSelected(numAdults: Int, numChildren: Int, infantsAge: Array<Int?>) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchHotelsPassengerSelected(numAdults, numChildren, infantsAge)
        )
    }

    fun trackSearchCarsDestinationSelected(destination: String?, type: RentalActionType) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCarsDestinationSelected(destination, type)
        )
    }

    /**
     * Same day count as the hotels date method: a gap of 259,200,000 ms gives 3; partial days are
     * dropped by integer division and the Long result is narrowed with toInt.
     */
    fun trackSearchCarsDateSelected(startDate: Long, endDate: Long) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCarsDateSelected(startDate, endDate, ((endDate - startDate) / TimeUnit.DAYS.toMillis(1)).toInt())
        )
    }

    /**
     * Hour, minute and the date in millis are forwarded separately; they are not combined into one
     * timestamp here.
     */
    fun trackSearchCarsTimeSelected(hour: Int, minute: Int, dateInMillis: Long, type: RentalActionType) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCarsTimeSelected(hour, minute, dateInMillis, type)
        )
    }

    fun trackSearchCarsDriverAgeSelected(age: Int) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchCarsDriverAgeSelected(age)
        )
    }

    fun trackSearchAddToPriceAlertsConfirmed() {
        eventHelper.sendEvent(
                searchEventFactory.createSearchAddToPriceAlertsConfirmed()
        )
    }

    /**
     * The source is required here while listType may be null.
     */
    fun trackSearchDisplayed(source: Source, listType: SearchDisplayed.ListType?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchDisplayed(source, listType)
        )
    }

    /**
     * Price and summary are nullable strings forwarded unchanged.
     */
    fun trackSearchSavedToPriceAlerts(price: String?, searchSummary: String?) {
        eventHelper.sendEvent(
                searchEventFactory.createSearchSavedToPriceAlerts(price, searchSummary)
        )
    }

    fun trackSearchSwitchPlacesSelected() {
        eventHelper.sendEvent(
                searchEventFactory.createSearchSwitchPlacesSelected()
        )
    }
}
