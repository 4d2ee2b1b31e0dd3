/*
 * Forwards a stored booking to the engine's propagateBooking via a bound reference.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

private class PropagateStoredBookingRef(private val engine: BookingEngine):
    (RBooking) -> Unit by engine::propagateBooking
