/*
 * Retrofit interface that applies a promo code by sending it as the path of a suspend GET.
 */
package com.draviria.android.payment.repository.network

import com.draviria.android.payment.model.network.PromoCodeResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface PromoCodesRequestService {
    @GET("{promoCode}")
    suspend fun applyPromoCode(@Path("promoCode") promoCode: String): PromoCodeResponse
}
