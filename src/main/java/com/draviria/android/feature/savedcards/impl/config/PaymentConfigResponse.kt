/*
 * Describes the payment configuration JSON as nested Moshi-mapped classes: a root holding
 * payments, which holds the card settings, which in turn hold per-network entries keyed by
 * CardProviderType.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Root object with a single required payments key, which PaymentConfigResponseJsonAdapter reads
 * and writes.
 */
@JsonClass(generateAdapter = true)
data class PaymentConfigResponse(
    val payments: PaymentConfig
) {
    @JsonClass(generateAdapter = true)
    data class PaymentConfig(
        val card: CardMethodConfig
    )

    /**
     * The length limits and the default mask are required; card_types falls back to an empty map
     * when the JSON omits it.
     */
    @JsonClass(generateAdapter = true)
    data class CardMethodConfig(
        @Json(name = "cvv_number_min_length")
        val securityCodeMinLength: Int,
        @Json(name = "cvv_number_max_length")
        val securityCodeMaxLength: Int,
        @Json(name = "cc_number_max_length")
        val numberMaxLength: Int,
        @Json(name = "minimal_card_number_length")
        val numberMinLength: Int,
        @Json(name = "default_card_mask")
        val defaultCardMask: String,
        @Json(name = "card_types")
        val cardTypes: Map<CardProviderType, CardTypeNetwork> = emptyMap(),
    )

    /**
     * Only enabled and name are required; every other network setting may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class CardTypeNetwork(
        @Json(name = "enabled")
        val isEnabled: Boolean,
        @Json(name = "cvv_length")
        val securityCodeLength: Int?,
        val currencies: List<String>?,
        val mask: String?,
        val name: String,
        val length: List<Int>?,
        @Json(name = "storing_the_card_enabled")
        val storingCardEnabled: Boolean?,
        @Json(name = "stored_card_payment_enabled")
        val storedCardPaymentEnabled: Boolean?,
    )
}
