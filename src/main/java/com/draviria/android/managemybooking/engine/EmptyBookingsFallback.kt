/*
 * Swallows any error and yields a new, empty list, so a bookings stream ends with no bookings
 * instead of an error.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Function

internal object EmptyBookingsFallback1 :
    Function<Throwable, List<RBooking>> {
    override fun apply(it: Throwable): List<RBooking> {
        return ArrayList()
    }
}
