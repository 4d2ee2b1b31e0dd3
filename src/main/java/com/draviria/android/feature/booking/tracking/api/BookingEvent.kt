package com.draviria.android.feature.booking.tracking.api

/**
 * Booking events that IBookingEventTracker turns into analytics events.
 */
sealed interface BookingEvent {

    data object InitializationStarted : BookingEvent

    data class UrlChanged(val url: String) : BookingEvent
}
