/*
 * On any error, returns the booking detail captured at construction unchanged and ignores the
 * throwable, so the stream keeps that value.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import io.reactivex.functions.Function

internal class ScheduleChangeFallback1(private val bookingDetail: BookingDetail) :
    Function<Throwable, BookingDetail> {
    override fun apply(it: Throwable): BookingDetail {
        return bookingDetail
    }
}
