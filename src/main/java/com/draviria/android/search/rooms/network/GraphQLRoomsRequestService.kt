/*
 * Declares a Retrofit endpoint that posts a GraphQL request to the service root and emits, once,
 * the response carrying RoomsEngine.HotelCities data.
 */
package com.draviria.android.search.rooms.network

import com.draviria.android.search.rooms.engine.RoomsEngine
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GraphQLRoomsRequestService {

    @GraphQL
    @POST("/")
    fun hotelCities(
        @Body request: Request
    ): Single<Response<RoomsEngine.HotelCities>>
}
