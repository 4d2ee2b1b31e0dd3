/*
 * Single-method contract that callers use to report booking events to tracking.
 */
package com.draviria.android.feature.booking.tracking.api

interface IBookingEventTracker {
    fun track(event: BookingEvent)
}
