/*
 * Retrofit endpoint that fetches airlineTerms.json as one string-to-string map.
 */
package com.draviria.android.booking.network.services

import io.reactivex.Single

import retrofit2.http.GET

interface AirlineTermsService {
    @GET("airlineTerms.json")
    fun requestCheckAirlineTerms(): Single<Map<String, String>>
}
