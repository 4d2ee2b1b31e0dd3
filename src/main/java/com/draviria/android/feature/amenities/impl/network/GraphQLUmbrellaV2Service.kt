/*
 * Declares the Retrofit call for the seat info query: a suspending POST to the graphql path
 * relative to the base URL, with the Accept-Language header taken from the language argument.
 */
package com.draviria.android.feature.amenities.impl.network

import com.draviria.android.feature.amenities.impl.network.response.SeatInfoResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface GraphQLUmbrellaV2Service {

    @GraphQL
    @POST("graphql")
    suspend fun seatInfo(
        @Header("Accept-Language") language: String,
        @Body request: Request
    ): Response<SeatInfoResponse>

}
