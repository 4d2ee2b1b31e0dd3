/*
 * Copies the refund applications from a response onto the booking detail given at construction,
 * then returns that same instance. The detail is therefore changed in place, and every holder of
 * it sees the new value.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.model.booking.network.RefundApplicationsResponse
import io.reactivex.functions.Function

internal class RefundApplicationsAttacher1(private val bookingDetail: BookingDetail) :
    Function<RefundApplicationsResponse, BookingDetail> {
    override fun apply(refundApplicationsResponse: RefundApplicationsResponse): BookingDetail {
        bookingDetail.refundApplications =
            refundApplicationsResponse.refundApplications
        return bookingDetail
    }
}
