/*
 * Declares the Retrofit calls to the GraphQL endpoint, each a suspending POST of a retrograph
 * Request to the same relative path "graphql", returning a Response typed to that query.
 */
package com.draviria.android.search.network

import com.draviria.android.search.network.response.ItineraryPricesCalendarResponse
import com.draviria.android.search.network.response.PlacesResponse
import com.draviria.android.search.network.response.UserDataResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GraphQLUmbrellaV2Service {

    @GraphQL
    @POST("graphql")
    suspend fun getPlaces(@Body request: Request): Response<PlacesResponse>

    @GraphQL
    @POST("graphql")
    suspend fun getItineraryPricesCalendar(
        @Body request: Request,
    ): Response<ItineraryPricesCalendarResponse>

    /**
     * Only this call sends an Authorization header; the token goes into it exactly as passed, so
     * any scheme prefix must already be part of the string.
     */
    @GraphQL
    @POST("graphql")
    suspend fun getUserData(
        @Header("Authorization") token: String,
        @Body request: Request,
    ): Response<UserDataResponse>
}
