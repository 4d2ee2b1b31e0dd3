/*
 * Error fallback that ignores the Throwable and returns an empty RBooking whose id comes from the
 * detail's bid field.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.realm.RBooking
import io.reactivex.functions.Function

internal class EmptyBookingForDetailError(val bookingDetail: BookingDetail) : Function<Throwable, RBooking> {
    override fun apply(it: Throwable): RBooking = RBooking.getEmptyInstance(bookingDetail.bid)
}
