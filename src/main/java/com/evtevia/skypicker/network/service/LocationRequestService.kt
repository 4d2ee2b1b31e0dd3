/*
 * Retrofit interface that GETs the host root path and emits the requester's ApiLocation once.
 */
package com.evtevia.skypicker.network.service

import com.evtevia.skypicker.model.init.ApiLocation

import io.reactivex.Single

import retrofit2.http.GET

interface LocationRequestService {

    @GET("/")
    fun getRequesterLocation(): Single<ApiLocation>

}
