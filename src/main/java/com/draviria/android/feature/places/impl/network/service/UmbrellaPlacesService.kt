package com.draviria.android.feature.places.impl.network.service

import com.draviria.android.feature.places.impl.network.model.response.UmbrellaPlacesResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The places query of the umbrella GraphQL API: places by id, or nearest to a point.
 */
interface UmbrellaPlacesService {

    @GraphQL
    @POST("graphql")
    suspend fun getPlaces(@Body request: Request): Response<UmbrellaPlacesResponse>
}
