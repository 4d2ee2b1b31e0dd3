package com.draviria.android.feature.mmb.base.api.network.service

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import com.draviria.android.feature.mmb.base.api.network.response.bookingsummary.BookingSummaryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The booking API: the signed-in user's (or a guest's) bookings and one booking's detail. Retrofit
 * leaves out a header whose value is null, so only the token a caller passes is sent.
 */
interface BookingsRequestService {

    @GET("users/self/bookings")
    fun getBookings(
        @Header("KW-User-Token") token: String?,
        @Header("KW-Simple-Token") authToken: String?,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): Single<List<BookingSummaryResponse>>

    @GET("users/self/bookings/{bookingId}")
    suspend fun getBookingDetail(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") authToken: String? = null,
        @Header("KW-Simple-Token") magicLink: String? = null,
        @QueryMap(encoded = true) dataMap: Map<String, String>,
    ): BookingDetailResponse
}
