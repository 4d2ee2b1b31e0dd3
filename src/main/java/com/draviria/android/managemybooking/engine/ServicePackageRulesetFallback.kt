/*
 * On any error, returns the booking detail captured at construction unchanged and discards the
 * throwable, so the stream carries on with that value.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import io.reactivex.functions.Function

internal class ServicePackageRulesetFallback1(private val bookingDetail: BookingDetail) :
    Function<Throwable, BookingDetail> {
    override fun apply(it: Throwable): BookingDetail {
        return bookingDetail
    }
}
