/*
 * Error fallback that turns any Throwable into an empty RBooking carrying the given booking id.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Function

internal class EmptyBookingForCheckInError(val bookingId: Int) : Function<Throwable, RBooking> {
    override fun apply(it: Throwable): RBooking = RBooking.getEmptyInstance(bookingId)
}
