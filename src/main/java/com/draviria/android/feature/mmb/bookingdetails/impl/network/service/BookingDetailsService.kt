package com.draviria.android.feature.mmb.bookingdetails.impl.network.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingDetailsService {

    /**
     * Retrofit leaves out a header whose value is null: a signed-in user sends the user token, a
     * guest the booking's own token.
     */
    @GET("bookings/{bookingId}/details")
    suspend fun getBookingDetails(
        @Path("bookingId") bookingToken: String,
        @Header("KW-User-Token") usersToken: String?,
        @Header("KW-Simple-Token") authorizationToken: String?,
        @Query("locale") locale: String,
    ): ResponseBody
}
