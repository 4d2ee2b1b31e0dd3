/*
 * Stores a schedule change detail on the booking detail captured at construction and returns that
 * same object. The update is made in place rather than on a copy, so every holder of the detail
 * sees it.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.model.booking.network.BookingDetail
import com.evtevia.skypicker.model.booking.network.ScheduleChangeResponse
import io.reactivex.functions.Function

internal class ScheduleChangeAttacher1(private val bookingDetail: BookingDetail) :
    Function<ScheduleChangeResponse.ScheduleChangeDetail, BookingDetail> {
    override fun apply(scheduleChangeDetail: ScheduleChangeResponse.ScheduleChangeDetail): BookingDetail {
        bookingDetail.scheduleChangeDetail = scheduleChangeDetail
        return bookingDetail
    }
}
