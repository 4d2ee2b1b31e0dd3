/*
 * Retrofit declaration of a GET to the relative path "autocomplete", sending the Authorization
 * header and the text and language query parameters, with the body decoded as
 * BookingAutocompleteResponse.
 */
package com.draviria.android.feature.hotels.impl.domain.service

import com.draviria.android.feature.hotels.impl.network.BookingAutocompleteResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

internal interface HotelsBookingService {

    @GET("autocomplete")
    suspend fun getAutocomplete(
        @Header("Authorization") credentials: String,
        @Query("text") text: String,
        @Query("language") language: String
    ): BookingAutocompleteResponse
}
