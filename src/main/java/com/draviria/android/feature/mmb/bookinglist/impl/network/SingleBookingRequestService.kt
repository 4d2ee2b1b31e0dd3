/*
 * Declares the Retrofit REST endpoint that fetches one booking's detail, authenticated by
 * whichever token header is supplied.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.network

import com.draviria.android.feature.mmb.base.api.network.response.bookingdetail.BookingDetailResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SingleBookingRequestService {

    /**
     * Retrofit omits headers whose value is null, so callers pass only the token they hold.
     */
    @GET("users/self/bookings/{bookingId}")
    suspend fun getBookingDetail(
        @Path("bookingId") bookingId: Int,
        @Header("KW-User-Token") userToken: String? = null,
        @Header("KW-Simple-Token") simpleToken: String? = null,
    ): BookingDetailResponse
}
