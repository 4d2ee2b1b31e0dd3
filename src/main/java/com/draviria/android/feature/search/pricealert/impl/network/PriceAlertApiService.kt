/*
 * Declares the Retrofit calls for the viewer query and the delete-alert mutation. Both post
 * GraphQL Requests built by PriceAlertsRequestFactory to the same endpoint.
 */
package com.draviria.android.feature.search.pricealert.impl.network

import com.draviria.android.feature.search.pricealert.impl.network.model.DeletePriceAlertResponse
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface PriceAlertApiService {

    /**
     * Takes the Request from createViewer; the caller supplies the whole Authorization header
     * value.
     */
    @GraphQL
    @POST("graphql")
    @TIMEOUT(Timeout.EXTRA_LONG)
    suspend fun viewer(
        @Header("Authorization") bearerToken: String,
        @Body request: Request
    ): Response<ViewerResponse>

    /**
     * Takes the Request from createDelete, which carries the id of the alert to remove.
     */
    @GraphQL
    @POST("graphql")
    @TIMEOUT(Timeout.EXTRA_LONG)
    suspend fun deletePriceAlert(
        @Header("Authorization") bearerToken: String,
        @Body request: Request
    ): Response<DeletePriceAlertResponse>
}
