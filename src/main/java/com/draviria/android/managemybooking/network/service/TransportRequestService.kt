/*
 * Retrofit interface with one suspend call that reads transport availabilities for the given iata
 * code and returns the raw Response.
 */
package com.draviria.android.managemybooking.network.service

import com.draviria.android.managemybooking.model.network.TransportAvailabilityMultiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TransportRequestService {
    @GET("getAvailabilities")
    suspend fun getAvailabilities(
        @Query("iata") iata: String
    ): Response<List<TransportAvailabilityMultiResponse>>
}
