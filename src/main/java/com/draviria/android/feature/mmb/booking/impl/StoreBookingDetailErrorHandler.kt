/*
 * Turns a failure into a replacement booking source by delegating to
 * BookingEngine.onDownloadBookingDetailError.
 */
package com.draviria.android.feature.mmb.booking.impl

import com.draviria.android.feature.mmb.base.api.network.response.BookingResponseAggregate
import com.evtevia.skypicker.realm.RBooking

import io.reactivex.SingleSource

internal class StoreBookingDetailErrorHandler(
    private val bookingEngine: BookingEngine,
    private val aggregate: BookingResponseAggregate
) : (Throwable) -> SingleSource<out RBooking> {
    /**
     * The booking id comes from the aggregate captured at construction, so each instance serves
     * exactly one download; the thrown error itself is passed through unchanged.
     */
    override fun invoke(error: Throwable): SingleSource<out RBooking> =
        bookingEngine.onDownloadBookingDetailError(aggregate.bookingDetail.bid, error)
}
