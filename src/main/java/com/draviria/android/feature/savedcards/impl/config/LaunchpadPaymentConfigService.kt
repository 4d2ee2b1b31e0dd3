/*
 * Retrofit service that issues a GET on the "android" path, relative to its base URL.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.draviria.android.shared.network.annotations.StaleIfError
import retrofit2.http.GET

interface LaunchpadPaymentConfigService {

    @StaleIfError
    @GET("android")
    suspend fun fetchPaymentConfig(): PaymentConfigResponse

}
