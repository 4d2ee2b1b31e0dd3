/*
 * Retrofit declaration of the POST that checks ancillary offers. The request object is sent as the
 * body, and the reply is read as FareLockOffersResponse.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersRequest
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FareLockOffersApiService {

    @POST("ancillaries/offers/check")
    suspend fun getOffers(
        @Body checkOffersRequest: FareLockOffersRequest,
    ): FareLockOffersResponse
}
