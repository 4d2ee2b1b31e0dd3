package com.draviria.android.feature.mmb.base.api.network.service

import com.draviria.android.feature.mmb.base.api.network.response.mambo.MamboBookingDetailResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The manage-my-booking API: one booking's detail with the extended parts its query asks for.
 */
interface MamboRequestService {

    @GET("bookings/{bookingId}")
    suspend fun getBookingDetail(
        @Path("bookingId") bookingId: String,
        @Header("KW-User-Token") token: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): MamboBookingDetailResponse
}
