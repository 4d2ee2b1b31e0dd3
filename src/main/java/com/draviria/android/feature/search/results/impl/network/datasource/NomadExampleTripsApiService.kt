/*
 * Declares the Retrofit endpoint that POSTs a GraphQL request for example nomad trips to the
 * graphql path, tagging the call with a featureName query parameter.
 */
package com.draviria.android.feature.search.results.impl.network.datasource

import com.draviria.android.feature.search.base.network.UmbrellaFeature
import com.draviria.android.feature.search.results.impl.network.model.response.NomadExampleTripsResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface NomadExampleTripsApiService {

    /**
     * featureName defaults from UmbrellaFeature, so callers normally pass only the request body.
     */
    @GraphQL
    @POST("graphql")
    suspend fun nomadExampleTrips(
        @Query("featureName") featureName: String = UmbrellaFeature.NomadExampleTrips.featureName,
        @Body request: Request
    ): Response<NomadExampleTripsResponse>
}
