/*
 * Retrofit interface whose suspend GET fetches credits, sending the token as a query parameter.
 */
package com.draviria.android.payment.repository.network

import com.draviria.android.payment.model.network.CreditsResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface CreditsRequestService {
    @GET("self")
    suspend fun getCredits(@Query("token") token: String): CreditsResponse
}
