/*
 * Retrofit interface declaring suspend GET calls that load remote payment configuration and
 * currency configuration.
 */
package com.draviria.android.payment.repository.network

import com.draviria.android.core.currency.CurrenciesResponse
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse

import retrofit2.http.GET

interface LaunchpadRequestService {
    @GET("android")
    suspend fun requestPaymentConfig(): PaymentRemoteConfigResponse

    /**
     * Hits the same relative path as requestPaymentConfig; only the type the response is parsed
     * into differs.
     */
    @GET("android")
    suspend fun requestCurrenciesConfig(): CurrenciesResponse
}
