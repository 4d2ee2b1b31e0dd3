/*
 * Retrofit declaration of the pre-booking config GET. The platform is fixed in the path, while the
 * booking token and language are added as query parameters.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockPreBookingResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FareLockPrebookingApiService {

    @GET("prebookings/config?platform=android")
    suspend fun requestPreBookingConfig(
        @Query("booking_token") bookingToken: String,
        @Query("language") language: String
    ): FareLockPreBookingResponse
}
