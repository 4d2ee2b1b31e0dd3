package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.Booking

import kotlin.jvm.internal.Ref

// True when a booking with the same id is in the past list.
internal class PastBookingMatcher(private val past: Ref.ObjectRef<List<Booking>>) : (Booking) -> Boolean {
    /**
     * Reads the ref on every call, so later reassignment is seen; each call scans the whole list.
     */
    override fun invoke(booking: Booking) = past.element.any { it.bookingId == booking.bookingId }
}
