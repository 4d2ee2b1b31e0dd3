/*
 * Retrofit call for the Android pre-booking config, sending the booking token and languages as
 * query parameters.
 */
package com.draviria.android.booking.network.prebooking

import retrofit2.http.GET
import retrofit2.http.Query

interface PreBookingsRequestService {

    @GET("prebookings/config?platform=android")
    suspend fun requestPreBookingConfig(
        @Query("booking_token") bookingToken: String,
        @Query("languages") languages: String,
    ): PreBookingResponse
}
