/*
 * Replaces any error with an empty booking built from the id given at construction and discards
 * the throwable itself.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Function

internal class BookingFallback1(private val bookingId: Int) :
    Function<Throwable, RBooking> {

    override fun apply(it: Throwable): RBooking {
        return RBooking.getEmptyInstance(bookingId)
    }
}
