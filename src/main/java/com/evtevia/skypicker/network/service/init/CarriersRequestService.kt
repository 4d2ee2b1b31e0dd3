/*
 * Retrofit interface that fetches the full carrier list from carriers as one Single.
 */
package com.evtevia.skypicker.network.service.init

import com.evtevia.skypicker.model.init.Airline

import io.reactivex.Single

import retrofit2.http.GET

interface CarriersRequestService {

    @GET("carriers")
    fun getAirlines(): Single<List<Airline>>

}
