/*
 * Retrofit interface that sends caller-built, already-encoded query parameters to the geocode JSON
 * endpoint and emits an AddressListResponse.
 */
package com.evtevia.skypicker.network.service

import com.evtevia.skypicker.model.AddressListResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GeocodingRequestService {

    @GET("maps/api/geocode/json")
    fun getAddressFromLocation(@QueryMap(encoded = true) options: Map<String, String>): Observable<AddressListResponse>

}
