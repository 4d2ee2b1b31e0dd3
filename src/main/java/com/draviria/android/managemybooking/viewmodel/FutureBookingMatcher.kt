package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.Booking

import kotlin.jvm.internal.Ref

// True when a booking with the same id is in the future list.
internal class FutureBookingMatcher(private val future: Ref.ObjectRef<List<Booking>>) : (Booking) -> Boolean {
    /**
     * Reads the ref on every call, so later reassignment is seen; each call scans the whole list.
     */
    override fun invoke(booking: Booking) = future.element.any { it.bookingId == booking.bookingId }
}
