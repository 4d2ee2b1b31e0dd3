/*
 * Declares the Retrofit call that sends a built create-alert Request and returns the mutation
 * result as a retrograph Response of CreatePriceAlertResponse.
 */
package com.draviria.android.feature.search.pricealert.impl.network

import com.draviria.android.feature.search.pricealert.impl.network.model.CreatePriceAlertResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Creates a price alert for the signed-in user: one GraphQL mutation posted to "graphql".
 */
internal interface CreatePriceAlertApiService {

    /**
     * The caller passes the whole Authorization header value, and the body is the Request from
     * CreatePriceAlertRequestFactory.create; the call suspends under the EXTRA_LONG timeout.
     */
    @GraphQL
    @POST("graphql")
    @TIMEOUT(Timeout.EXTRA_LONG)
    suspend fun createPriceAlert(
        @Header("Authorization") bearerToken: String,
        @Body request: Request
    ): Response<CreatePriceAlertResponse>
}
