/*
 * Declares two Retrofit suspend calls that POST GraphQL requests to the "graphql" path with the
 * EXTRA_LONG timeout annotation. The viewer query sends Authorization and Accept-Language headers.
 * The delete mutation sends only Authorization, and each call returns its response type wrapped in
 * the retrograph Response.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GraphQLUnfinishedBookingPlexusService {

    @POST("graphql")
    @GraphQL
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    suspend fun viewer(
        @Header("Authorization") bearerToken: String,
        @Header("Accept-Language") language: String,
        @Body request: Request
    ): Response<ViewerResponse>

    @POST("graphql")
    @GraphQL
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    suspend fun deleteUnfinishedBooking(
        @Header("Authorization") bearerToken: String,
        @Body request: Request
    ): Response<DeleteUnfinishedBookingResponse>
}
