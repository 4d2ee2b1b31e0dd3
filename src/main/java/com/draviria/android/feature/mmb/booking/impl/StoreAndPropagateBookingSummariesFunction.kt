/*
 * Wraps BookingEngine.propagateBookingSummaries as a plain list callback, so a stream of stored
 * summaries can pass them straight to the engine.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.evtevia.skypicker.realm.RBooking

internal class StoreAndPropagateBookingSummariesFunction(
    private val bookingEngine: BookingEngine,
) : (List<RBooking>) -> Unit {
    override fun invoke(summaries: List<RBooking>) {
        bookingEngine.propagateBookingSummaries(summaries)
    }
}
