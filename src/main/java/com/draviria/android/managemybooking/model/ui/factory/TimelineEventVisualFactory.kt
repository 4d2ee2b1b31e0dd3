/*
 * Turns one stored booking into the flat list of timeline events shown for it. The single public
 * method, from, holds one local builder per event kind. Each builder reads the booking, its
 * flights and their routes, and returns nothing, one event or a list of events. from then appends
 * the results in a fixed sequence. Every event gets the same collaborators, the caller's index and
 * the current preferencesHelper.forcedTimestamp. Where a route is involved, train or bus routes
 * get their own event subclass and every other route falls through to the plane or airport
 * variant.
 */
package com.draviria.android.managemybooking.model.ui.factory

import android.content.Context

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.extension.convertSecondsToMillis
import com.draviria.android.managemybooking.extension.hasHoldBags
import com.draviria.android.managemybooking.model.ui.timeline.AirportArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.ArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BagDropTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BagPickupTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BookedFlightTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BookingConfirmedTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BusArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BusDepartureTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.BusStationArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.CheckInClosingTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DepartureTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadBusBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadETicketTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadPlaneBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadReceiptTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadTrainBoardingPassTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.DownloadTransferTicketTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.FillInPassportInfoTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.GateArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.LeaveForAirportTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.LeaveForStationTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.LeaveForTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.NavigateToBusStationTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.NavigateToTerminalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.NavigateToTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.NavigateToTrainStationTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.NoMoreEditsTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PaymentConfirmedTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PlaceArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PlaneArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.PlaneDepartureTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TimeToCheckInTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TrainArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TrainDepartureTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TrainStationArrivalTimelineEvent
import com.draviria.android.managemybooking.model.ui.timeline.TransportFromAirportTimelineEvent
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RRoute

import timber.log.Timber

/**
 * Holds the helpers that are handed to each event's constructor; none of them is changed here, and
 * forcedTimestamp is read again for every event built.
 */
class TimelineEventVisualFactory(
    private val context: Context,
    private val resources: ResourcesHelper,
    private val unitsHelper: UnitsHelper,
    private val placesCache: PlacesCache,
    private val preferencesHelper: PreferencesHelper
) {

    /**
     * Returns events grouped by kind in the order they are appended at the bottom, not sorted by
     * time. index is passed through unchanged to every event, so all events from one call share
     * it.
     */
    fun from(booking: RBooking, index: Int): List<TimelineEvent> {

        // Added for every booking, with no condition.
        fun createBookedFlightEvent(booking: RBooking, index: Int): BookedFlightTimelineEvent {
            return BookedFlightTimelineEvent(resources, unitsHelper, booking, index, preferencesHelper.forcedTimestamp)
        }

        fun createPaymentConfirmedEvent(booking: RBooking, index: Int): PaymentConfirmedTimelineEvent? {
            // Sandbox bookings get no payment event; every other booking gets one.
            if (booking.isSandbox) {
                return null
            } else {
                return PaymentConfirmedTimelineEvent(resources, unitsHelper, booking, index, preferencesHelper.forcedTimestamp)
            }
        }

        fun createBookingConfirmedEvent(booking: RBooking, index: Int): BookingConfirmedTimelineEvent? {
            // Present only once paymentConfirmation is set; otherwise the caller skips it.
            return if (booking.paymentConfirmation) {
                BookingConfirmedTimelineEvent(resources, unitsHelper, booking, index, preferencesHelper.forcedTimestamp)
            } else {
                null
            }
        }

        // Added unconditionally; unlike most builders it also needs context.
        fun createDownloadReceiptEvent(booking: RBooking, index: Int): DownloadReceiptTimelineEvent {
            return DownloadReceiptTimelineEvent(context, resources, unitsHelper, booking, index, preferencesHelper.forcedTimestamp)
        }

        fun createDownloadETicketEvent(booking: RBooking, index: Int): DownloadETicketTimelineEvent {
            return DownloadETicketTimelineEvent(context, resources, unitsHelper, booking, index, preferencesHelper.forcedTimestamp)
        }

        fun createTimeToCheckInEvent(booking: RBooking, index: Int): TimeToCheckInTimelineEvent? {
            try {
                // The "== true" comparison turns a missing journey or documentOptions into false,
                // so the event is omitted rather than failing. The departure passed on may still
                // be null when the booking has no first flight or route.
                val hasCheckInDocument = booking.journey?.documentOptions?.isCheckinDocumentNeeded == true
                return if (hasCheckInDocument) {
                    val departure = booking.firstFlight?.firstRoute
                    TimeToCheckInTimelineEvent(resources, unitsHelper, departure, index, preferencesHelper.forcedTimestamp)
                } else {
                    null
                }
            } catch (t: Exception) {
                Timber.e(t, "createTimeToCheckInEvent(): failed to create event")
                return null
            }
        }

        fun createCheckInClosingEvent(booking: RBooking, index: Int): CheckInClosingTimelineEvent? {
            try {
                // Uses the same condition as the time-to-check-in builder, so both events appear
                // together unless one constructor throws.
                val hasCheckInDocument = booking.journey?.documentOptions?.isCheckinDocumentNeeded == true
                return if (hasCheckInDocument) {
                    val departure = booking.firstFlight?.firstRoute
                    CheckInClosingTimelineEvent(resources, unitsHelper, departure, index, preferencesHelper.forcedTimestamp)
                } else {
                    null
                }
            } catch (t: Exception) {
                Timber.e(t, "createCheckingClosingEvent(): failed to create event")
                return null
            }
        }

        fun createNoMoreEditsEvent(booking: RBooking, index: Int): NoMoreEditsTimelineEvent? {
            try {
                // A missing lock interval defaults to -1, so the event appears only for an
                // interval of zero or more. For example, 0 ms includes it and null excludes it.
                val to = (booking.journey?.flightLockIntervalInMs ?: -1) >= 0
                return if (to) {
                    val departure = booking.firstFlight?.firstRoute
                    NoMoreEditsTimelineEvent(resources, unitsHelper, departure, index, preferencesHelper.forcedTimestamp)
                } else {
                    null
                }
            } catch (t: Exception) {
                Timber.e(t, "createNoMoreEditsEvent(): failed to create event")
                return null
            }
        }

        fun createDownloadBoardingPassEvents(booking: RBooking, index: Int): List<DownloadBoardingPassTimelineEvent> {
            val events = ArrayList<DownloadBoardingPassTimelineEvent>()
            // Only routes whose airline offers online check-in get a pass event. Each such route
            // yields exactly one, chosen by mode in the order train, bus, then plane for anything
            // else. This builder has no try/catch, so an exception here escapes from().
            val routes = booking.routes.filter { it.airline.isOnlineCheckInAvailable }
            routes.forEach {
                if (it.isTrainRoute) {
                    events.add(DownloadTrainBoardingPassTimelineEvent(context, resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                } else if (it.isBusRoute) {
                    events.add(DownloadBusBoardingPassTimelineEvent(context, resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                } else {
                    events.add(DownloadPlaneBoardingPassTimelineEvent(context, resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                }
            }
            return events
        }

        fun createFillInPassportInfoEvent(booking: RBooking, index: Int): FillInPassportInfoTimelineEvent? {
            return if (booking.isPassportInfoActionRequired) {
                // Passes the booking id and the booking's isPassportInfoFilled state along with
                // the booking. The event exists only while passport info action is required.
                FillInPassportInfoTimelineEvent(resources, unitsHelper, booking, index, booking.id, true, true, booking.isPassportInfoFilled, preferencesHelper.forcedTimestamp)
            } else {
                null
            }
        }

        fun createDownloadTransferTicketEvents(booking: RBooking, index: Int): List<DownloadTransferTicketTimelineEvent> {
            val events = ArrayList<DownloadTransferTicketTimelineEvent>()
            // Collects the transfers of every flight into one list and makes one event per
            // transfer. A booking with no transfers contributes nothing.
            val transfers = booking.flights
                .map { it.transfers }
                .flatten()
            transfers.forEach {
                events.add(DownloadTransferTicketTimelineEvent(context, resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
            }
            return events
        }

        fun createLeaveForEvents(booking: RBooking, index: Int): List<LeaveForTimelineEvent> {
            val events = ArrayList<LeaveForTimelineEvent>()
            try {
                // One event per flight's first route, where train and bus share the station
                // variant. Flights whose firstRoute is null are skipped.
                booking.flights.forEach { flight ->
                    flight.firstRoute?.let {
                        if (it.isTrainRoute || it.isBusRoute) {
                            events.add(LeaveForStationTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                        } else {
                            events.add(LeaveForAirportTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                        }
                    }
                }
                // For return bookings the first route of the return part is added as well, with
                // the same mode rule.
                if (booking.isReturn) {
                    booking.firstRouteInReturnBooking?.let {
                        if (it.isTrainRoute || it.isBusRoute) {
                            events.add(LeaveForStationTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                        } else {
                            events.add(LeaveForAirportTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                        }
                    }
                }
            } catch (t: Exception) {
                Timber.e(t, "createLeaveForAirportEvent(): failed to create event")
            }
            return events
        }

        fun createAirportArrivalEvents(booking: RBooking, index: Int): List<PlaceArrivalTimelineEvent> {

            // Chooses the arrival-place subclass by mode and, unlike the leave-for events, hands
            // it placesCache.
            fun placeArrivalEventFromRoute(index: Int, route: RRoute): PlaceArrivalTimelineEvent {
                return if (route.isTrainRoute) {
                    TrainStationArrivalTimelineEvent(resources, unitsHelper, placesCache, route, index, preferencesHelper.forcedTimestamp)
                } else if (route.isBusRoute) {
                    BusStationArrivalTimelineEvent(resources, unitsHelper, placesCache, route, index, preferencesHelper.forcedTimestamp)
                } else {
                    AirportArrivalTimelineEvent(resources, unitsHelper, placesCache, route, index, preferencesHelper.forcedTimestamp)
                }
            }

            val events = ArrayList<PlaceArrivalTimelineEvent>()
            try {
                // Selects the same routes as createLeaveForEvents, so each leave-for event has a
                // matching place-arrival event unless one loop stops early on an exception.
                booking.flights.forEach { flight ->
                    flight.firstRoute?.let { events.add(placeArrivalEventFromRoute(index, it)) }
                }
                if (booking.isReturn) {
                    booking.firstRouteInReturnBooking?.let { events.add(placeArrivalEventFromRoute(index, it)) }
                }
            } catch (t: Exception) {
                Timber.e(t, "createAirportArrivalEvent(): failed to create event")
            }
            return events
        }

        fun createNavigateToEvents(booking: RBooking, index: Int): List<NavigateToTimelineEvent> {
            val events = ArrayList<NavigateToTimelineEvent>()
            booking.flights.forEach { flight ->
                for (i in 0 until flight.routes.size) {
                    if (i == 0) {
                        continue
                    }

                    val route = flight.routes[i] ?: continue
                    val previousRoute = flight.routes[i - 1] ?: continue

                    // Train-to-train and bus-to-bus connections get no navigation event.
                    if (previousRoute.isTrainRoute && route.isTrainRoute ||
                        previousRoute.isBusRoute && route.isBusRoute) {
                        continue
                    }

                    // Targets 80 minutes (4,800,000 ms) before the next departure, with both route
                    // times in seconds. For example, with departure at 10:00 the target is 8:40. A
                    // non-flight predecessor arriving at 8:50 moves the event to 8:55, while one
                    // arriving at 8:30, or any aircraft predecessor, keeps 8:40.
                    val thirtyMinutesBeforeDeparture = route.departure.time.convertSecondsToMillis() - 80 * 60 * 1000L
                    val previousRouteAirportArrival = previousRoute.arrival.time.convertSecondsToMillis()
                    // if a non-flight previous route arrives later than 80 minutes before departure, place current event 5 minutes after its arrival
                    val fiveMinutesAfterArrival = if (previousRoute.isAircraftRoute || previousRouteAirportArrival <= thirtyMinutesBeforeDeparture) {
                        thirtyMinutesBeforeDeparture
                    } else {
                        previousRouteAirportArrival + 5 * 60 * 1000L
                    }
                    // The event carries only the computed time, not the route; its subclass
                    // follows the mode of the route being departed.
                    if (route.isTrainRoute) {
                        events.add(NavigateToTrainStationTimelineEvent(resources, unitsHelper, index, fiveMinutesAfterArrival, preferencesHelper.forcedTimestamp))
                    } else if (route.isBusRoute) {
                        events.add(NavigateToBusStationTimelineEvent(resources, unitsHelper, index, fiveMinutesAfterArrival, preferencesHelper.forcedTimestamp))
                    } else {
                        events.add(NavigateToTerminalTimelineEvent(resources, unitsHelper, index, fiveMinutesAfterArrival, preferencesHelper.forcedTimestamp))
                    }
                }
            }
            return events
        }

        fun createGateArrivalEvents(booking: RBooking, index: Int): List<GateArrivalTimelineEvent> {
            val events = ArrayList<GateArrivalTimelineEvent>()
            // Walks booking.routes rather than per-flight routes, and only aircraft routes get a
            // gate event.
            booking.routes.forEach {
                if (it.isAircraftRoute) {
                    events.add(GateArrivalTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                }
            }

            return events
        }

        fun createDepartureEvents(booking: RBooking, index: Int): List<DepartureTimelineEvent> {
            val events = ArrayList<DepartureTimelineEvent>()
            // One departure event per route in the booking, split into train, bus or plane by the
            // same mode order.
            booking.routes.forEach {
                if (it.isTrainRoute) {
                    events.add(TrainDepartureTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                } else if (it.isBusRoute) {
                    events.add(BusDepartureTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                } else {
                    events.add(PlaneDepartureTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
                }
            }
            return events
        }

        fun createArrivalEvents(booking: RBooking, index: Int): List<ArrivalTimelineEvent> {
            val events = ArrayList<ArrivalTimelineEvent>()
            // Mirrors createDepartureEvents, one arrival per route, but each arrival also receives
            // placesCache.
            booking.routes.forEach {
                if (it.isTrainRoute) {
                    events.add(TrainArrivalTimelineEvent(resources, unitsHelper, placesCache, it, index, preferencesHelper.forcedTimestamp))
                } else if (it.isBusRoute) {
                    events.add(BusArrivalTimelineEvent(resources, unitsHelper, placesCache, it, index, preferencesHelper.forcedTimestamp))
                } else {
                    events.add(PlaneArrivalTimelineEvent(resources, unitsHelper, placesCache, it, index, preferencesHelper.forcedTimestamp))
                }
            }
            return events
        }

        fun createTransportFromAirportEvents(booking: RBooking, index: Int): List<TransportFromAirportTimelineEvent> {
            val events = ArrayList<TransportFromAirportTimelineEvent>()
            // One event per flight's last route; flights with no last route are dropped by
            // mapNotNull.
            booking.flights.mapNotNull { it.lastRoute }.forEach {
                events.add(TransportFromAirportTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp))
            }
            // Return bookings also get an event for targetDestinationRoute when it is not null.
            if (booking.isReturn) {
                booking.targetDestinationRoute?.let { events.add(TransportFromAirportTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp)) }
            }
            return events
        }

        // Within each flight, the index i counts routes after nulls are removed, so "first" means
        // the first non-null route. For example, routes A (check required), B (recheck required)
        // and C give drop events at A and B.
        fun createBagDropEvents(booking: RBooking, index: Int): List<BagDropTimelineEvent> {
            val items = emptyList<BagDropTimelineEvent>()
            // Bookings without hold bags get no bag events at all.
            if (!booking.hasHoldBags) {
                return items
            }

            // bags are dropped at the first checked route and wherever a recheck is required
            return booking.flights
                .filterNotNull()
                .flatMap { it.routes.asSequence().filterNotNull().filterIndexed { i, route -> i == 0 && route.isBagsCheckRequired || route.isBagsRecheckRequired } }
                .map { BagDropTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp) }
        }

        fun createBagPickupEvents(booking: RBooking, index: Int): List<BagPickupTimelineEvent> {
            val items = emptyList<BagPickupTimelineEvent>()
            // As with drops, no hold bags means no pickup events.
            if (!booking.hasHoldBags) {
                return items
            }
            // bags are picked up at the last checked route and before any route that requires a recheck
            return booking.flights
                .flatMap {
                    // Each flight is scanned on its own, so the last-route rule applies to the end
                    // of every flight, not only the end of the booking.
                    it.routes.asSequence().filterNotNull()
                        .filterIndexed { i, route ->
                            val nextIndex = if (i < it.routes.lastIndex) i + 1 else null
                            // No next route, or a null next route, counts as no recheck.
                            val nextRouteNeedsBagsRecheck = nextIndex?.let { nextIndex -> it.routes[nextIndex]?.isBagsRecheckRequired } ?: false
                            // Both cases also need isBagsCheckRequired on the route itself. For
                            // example, with A, B (recheck) and C all requiring checks, pickups
                            // land at A, because B needs a recheck, and at C, because it is last.
                            i == it.routes.lastIndex && route.isBagsCheckRequired || nextRouteNeedsBagsRecheck && route.isBagsCheckRequired
                        }
                }
                .map { BagPickupTimelineEvent(resources, unitsHelper, it, index, preferencesHelper.forcedTimestamp) }
        }

        // This append sequence alone sets the order of the returned list.
        val events = ArrayList<TimelineEvent>()
        events.add(createBookedFlightEvent(booking, index))
        // Nullable builders are added only when they return an event, through let.
        createPaymentConfirmedEvent(booking, index)?.let(events::add)
        createBookingConfirmedEvent(booking, index)?.let(events::add)
        events.add(createDownloadReceiptEvent(booking, index))
        events.add(createDownloadETicketEvent(booking, index))
        createTimeToCheckInEvent(booking, index)?.let(events::add)
        createCheckInClosingEvent(booking, index)?.let(events::add)
        createNoMoreEditsEvent(booking, index)?.let(events::add)
        // Of the list builders, only the leave-for and place-arrival builders catch exceptions. A
        // failure in any other builder here ends the whole call.
        events.addAll(createDownloadBoardingPassEvents(booking, index))
        createFillInPassportInfoEvent(booking, index)?.let(events::add)
        events.addAll(createDownloadTransferTicketEvents(booking, index))
        events.addAll(createLeaveForEvents(booking, index))
        events.addAll(createAirportArrivalEvents(booking, index))
        events.addAll(createNavigateToEvents(booking, index))
        events.addAll(createGateArrivalEvents(booking, index))
        events.addAll(createDepartureEvents(booking, index))
        events.addAll(createArrivalEvents(booking, index))
        events.addAll(createBagDropEvents(booking, index))
        events.addAll(createBagPickupEvents(booking, index))
        // Transport-from-airport events are appended last, after the bag events, even though they
        // come from the flights' last routes.
        events.addAll(createTransportFromAirportEvents(booking, index))
        return events
    }
}
