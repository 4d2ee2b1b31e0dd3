/*
 * Declares the Retrofit endpoint that POSTs a GraphQL request body to the graphql path and returns
 * a PlacesResponse. The call carries the EXTRA_LONG timeout.
 */
package com.draviria.android.feature.search.placepicker.impl.network

import com.draviria.android.feature.search.base.network.UmbrellaFeature
import com.draviria.android.feature.search.placepicker.impl.network.model.PlacesResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface PlacePickerApiService {

    /**
     * featureName is sent as a URL query parameter. Callers that omit it target the Places
     * umbrella feature.
     */
    @GraphQL
    @POST("graphql")
    @TIMEOUT(Timeout.EXTRA_LONG)
    suspend fun getPlaces(
        @Query("featureName") featureName: String = UmbrellaFeature.Places.featureName,
        @Body request: Request
    ): Response<PlacesResponse>
}
