/*
 * Retrofit interface that posts card tokenization parameters as the request body and suspends
 * until a tokenization response returns.
 */
package com.draviria.android.payment.repository.network

import com.draviria.android.payment.model.network.CardTokenizationParams
import com.draviria.android.payment.model.network.CardTokenizationResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentCardTokenizationService {
    @POST("frei/")
    suspend fun requestToken(@Body cardTokenizationParams: CardTokenizationParams): CardTokenizationResponse
}
