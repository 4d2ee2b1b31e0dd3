/*
 * Declares three overloads that each turn a booking token, an HttpUrl or a BookingArguments value
 * into an ActivityNavigable.
 */
package com.draviria.android.feature.booking.api.contract

import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import okhttp3.HttpUrl

interface IBookingNavContracts {
    fun createBooking(bookingToken: String): ActivityNavigable
    fun createBooking(url: HttpUrl): ActivityNavigable
    fun createBooking(arguments: BookingArguments): ActivityNavigable
}
