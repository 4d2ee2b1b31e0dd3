/*
 * Describes the JSON body of a card tokenization request: card data, payment metadata and optional
 * cardholder billing details. Moshi serializes it through generated adapters, and the nested types
 * are built together into one object.
 */
package com.draviria.android.payment.model.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTokenizationParams(
    val card: Card,
    val payment: Payment,
    val paymentSpecialInfo: PaymentSpecialInfo? = null
) : JsonObject() {

    @JsonClass(generateAdapter = true)
    data class Card(
        val number: String,
        val expirationMonth: String,
        val expirationYear: String,
        val cvv: String? = null,
        val holder: String
    ) : JsonObject()

    /**
     * gate is the "pos" constant unless a caller passes another value. orderId is written under
     * the key order_id, and the other properties keep their Kotlin names.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        val programId: String,
        val token: String? = null,
        val gate: String = KIWI_GATE,
        val phone: String? = null,
        val email: String,
        @Json(name = "order_id")
        val orderId: String? = null,
        val sandbox: Boolean
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class PaymentSpecialInfo(
        val address: String,
        val city: String,
        val country: String,
        @Json(name = "firstname")
        val firstName: String,
        val idNumber: String,
        @Json(name = "lastname")
        val lastName: String,
        val zipCode: String
    ) : JsonObject()

    companion object {

        private const val KIWI_GATE = "pos"
    }
}
