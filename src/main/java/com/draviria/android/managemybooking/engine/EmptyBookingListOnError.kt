/*
 * Replaces any error with a new empty booking list, so subscribers get zero bookings instead of
 * the failure.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Function
import java.util.ArrayList

internal object EmptyBookingListOnError : Function<Throwable, List<RBooking>> {
    override fun apply(it: Throwable) = ArrayList<RBooking>()
}
