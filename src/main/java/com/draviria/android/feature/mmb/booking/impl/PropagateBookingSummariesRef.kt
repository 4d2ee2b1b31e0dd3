/*
 * Wraps the engine's propagateBookingSummaries as a function object via a bound method reference.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

private class PropagateBookingSummariesRef(private val engine: BookingEngine):
    (List<RBooking>) -> Unit by engine::propagateBookingSummaries
