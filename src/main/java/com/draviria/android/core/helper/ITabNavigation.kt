/*
 * Declares one method per screen the tab navigation can open, each taking what that screen needs:
 * IATA codes, place ids or Place objects for the explore screens, terminal data for the airport
 * screens, and an auth token with a booking id for the manage-booking screens. Several also take a
 * Source, nullable only for the destination detail. The interface holds no state and asks for no
 * order of calls.
 */
package com.draviria.android.core.helper

import com.draviria.android.exploredestination.domain.tracker.ExploreDestinationEventTracker.ExploreDestinationSource
import com.draviria.android.managemybooking.viewmodel.FlightServicesViewModel
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel.Detail
import com.draviria.android.managemybooking.viewmodel.TripServicesViewModel
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.ListItem.Section

/**
 * The screens the old tab navigation opens in its tabs.
 */
interface ITabNavigation {

    fun showExploreDestination(iata: String, placeName: String?, source: Source)

    /**
     * Unlike showExploreDestination, this one is keyed by a place id instead of an IATA code, and
     * its source may be null.
     */
    fun showExploreDestinationDetail(placeId: String, placeName: String?, source: Source?)

    fun showExploreDestinationMap(destinationPlace: Place, countryCode: String?, exploreDestinationSource: ExploreDestinationSource)

    fun showExploreDestinationList(parentPlace: Place, exploreDestinationSource: ExploreDestinationSource)

    /**
     * The index, IATA code and hotel data travel together, and only the static URL may be null.
     */
    fun showExploreAirport(hotelsIndex: Int, airportIata: String, airportStaticUrl: String?, hotelData: HotelsData, source: Source)

    fun showTerminalDetail(terminalData: TerminalModel, section: Section, tabPosition: Int)

    /**
     * Takes a concrete ArrayList rather than a List, so callers must pass that type.
     */
    fun showTerminalMaps(terminalMaps: ArrayList<TerminalLocation>, position: Int)

    fun showSearch(source: Source)

    fun showWatchdog()

    fun showManageMyBooking(source: Source, openBooking: Boolean, itineraryChangeSuccess: Boolean)

    /**
     * Here the token and booking id are both nullable, while every booking screen below requires
     * them.
     */
    fun showManageMyBookingDetail(authToken: String?, bookingId: Int?, deeplink: Detail?, source: Source)

    fun showTickets(authToken: String, bookingId: Int, paxCount: Int)

    fun showTimeline(authToken: String, bookingId: Int, source: Source)

    fun showPackages(authToken: String, bookingId: Int)

    fun showExplorePlaces(authToken: String, bookingId: Int)

    fun showPassengerDetails(authToken: String, bookingId: Int)

    /**
     * The deeplink is optional, and null opens the screen without one.
     */
    fun showFlightServices(authToken: String, bookingId: Int, deeplink: FlightServicesViewModel.Deeplink?)

    /**
     * As with flight services, a null deeplink opens the screen without one.
     */
    fun showTripServices(authToken: String, bookingId: Int, deeplink: TripServicesViewModel.Deeplink?)

    fun showChangeAndCancellation(authToken: String, bookingId: Int)

    fun showOther(authToken: String, bookingId: Int)

    fun showMessages()

    fun showCompassOverview()

    fun showCompassTransactions()

    fun showCompassActivation()
}
