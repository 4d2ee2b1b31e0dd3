/*
 * Retrofit interface that fetches rates as a map from string keys to Double values.
 */
package com.evtevia.skypicker.network.service.init

import io.reactivex.Single

import retrofit2.http.GET

interface RatesRequestService {

    @GET("rates")
    fun getRates(): Single<Map<String, Double>>

}
