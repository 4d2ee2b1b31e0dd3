/*
 * Wraps the engine's propagateBookingDetails as a function object via a bound method reference.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

private class PropagateBookingDetailsRef(private val engine: BookingEngine):
    (List<RBooking>) -> Unit by engine::propagateBookingDetails
