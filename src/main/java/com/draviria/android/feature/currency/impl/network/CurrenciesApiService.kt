/*
 * Retrofit endpoints for a code-to-rate map and the currencies configuration; each absolute @GET
 * URL replaces the base URL, and both carry @StaleIfError.
 */
package com.draviria.android.feature.currency.impl.network

import com.draviria.android.shared.network.annotations.StaleIfError
import retrofit2.http.GET

internal interface CurrenciesApiService {

    @StaleIfError
    @GET("https://api.example/rates")
    suspend fun fetchRates(): Map<String, @JvmSuppressWildcards Double>

    @StaleIfError
    @GET("https://finance.example/android")
    suspend fun fetchCurrenciesConfig(): CurrenciesResponse
}
