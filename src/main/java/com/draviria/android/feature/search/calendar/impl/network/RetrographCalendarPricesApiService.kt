/*
 * Declares a Retrofit endpoint that posts a GraphQL request to the relative graphql path and
 * decodes the itinerary prices calendar response.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.draviria.android.feature.search.base.network.UmbrellaFeature
import com.draviria.android.feature.search.calendar.impl.network.model.ItineraryPricesCalendarResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrographCalendarPricesApiService {
    /**
     * Uses the extra-long timeout. featureName goes as a query parameter that defaults to the
     * itinerary prices calendar feature, and as a suspend function the call must run in a
     * coroutine.
     */
    @TIMEOUT(Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getItineraryPricesCalendar(
        @Query(value = "featureName") featureName: String = UmbrellaFeature.ItineraryPricesCalendar.featureName,
        @Body request: Request
    ): Response<ItineraryPricesCalendarResponse>
}
