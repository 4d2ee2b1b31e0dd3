/*
 * Turns any error into an empty booking detail, so a stream that fails emits that value instead of
 * an error.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import io.reactivex.functions.Function

internal object BookingDetailErrorFallback1 :
    Function<Throwable, BookingDetail> {
    override fun apply(it: Throwable): BookingDetail {
        return BookingDetail.getEmptyInstance()
    }
}
