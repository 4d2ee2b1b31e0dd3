/*
 * Holds a credits and accounts response, mapping snake_case JSON keys to camelCase properties;
 * every property defaults to null, so any key may be missing or null.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditsResponse(
    val accounts: List<Account>? = null,
    @Json(name = "affiliate_id")
    val affiliateId: String? = null,
    @Json(name = "card_payment_discount")
    val cardPaymentDiscount: Double? = null,
    val credits: Double? = null,
    @Json(name = "credits_payment_discount")
    val creditsPaymentDiscount: Double? = null,
    val email: String? = null,
    @Json(name = "search_token")
    val searchToken: String? = null,
    val status: String? = null
) {
    /**
     * One entry of accounts, with the same all-null defaults.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        val currency: String? = null,
        @Json(name = "user_credits")
        val userCredits: Double? = null,
        @Json(name = "user_id")
        val userId: String? = null
    )

    companion object {
        const val STATUS_OK = "ok"
    }
}
