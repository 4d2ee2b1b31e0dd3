/*
 * Retrofit interface that looks up one airport by IATA code at flio/airportdetails, sending the
 * debug flag as a query parameter.
 */
package com.evtevia.skypicker.network.service

import com.evtevia.skypicker.model.exploreairport.network.AirportModel

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ExploreAirportRequestService {

    @GET("flio/airportdetails")
    fun getAirportInfo(
        @Query("iata") iata: String,
        @Query("debug") debug: Boolean
    ): Observable<AirportModel>

}
