/*
 * Passes a fetched booking to the engine's propagateBooking through a bound reference.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

private class PropagateFetchedBookingRef(private val engine: BookingEngine):
    (RBooking) -> Unit by engine::propagateBooking
