/*
 * Retrofit interface that posts a GraphQL request to the relative graphql endpoint and emits the
 * decoded FlightDetails once as a Single.
 */
package com.evtevia.skypicker.network.service

import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.evtevia.skypicker.model.amenities.network.FlightDetails

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface AmenitiesRequestService {

    @GraphQL
    @POST("graphql")
    fun getFlightDetails(@Body request: Request): Single<FlightDetails>

}
