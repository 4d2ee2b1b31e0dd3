/*
 * Retrofit declaration of the version 2 check-flights GET with a long timeout. Query values arrive
 * as an already-encoded map, so Retrofit will not encode them again and callers must do it.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network

import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockCheckFlightsResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FareLockCheckFlightsApiService {

    @TIMEOUT(timeout = Timeout.LONG)
    @GET("check_flights?v=2")
    suspend fun requestCheckFlights(
        @QueryMap(encoded = true) checkFlightsParams: Map<String, String>
    ): FareLockCheckFlightsResponse
}
