/*
 * Describes the remote payment configuration JSON as nested data classes whose Moshi adapters are
 * generated. It has a payments block with one entry per payment method and a separate currencies
 * block. Every method except card shares the enabled, currencies and countries shape. The card
 * entry instead carries length limits, a default mask and settings for each provider.
 */
package com.draviria.android.payment.model.network

import com.draviria.android.payment.model.logic.CardProviderType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRemoteConfigResponse(
        val payments: PaymentsConfig,
        val currencies: Currencies
) {
    @JsonClass(generateAdapter = true)
    data class PaymentsConfig(
            val card: CardMethodConfig,
            val paypal: PaymentMethod,
            val alipay: PaymentMethod,
            val credit: PaymentMethod,
            @Json(name = "promo_code") val promoCode: PaymentMethod,
            @Json(name = "loyalty_points") val loyaltyPoints: PaymentMethod
    ) {
        /**
         * The JSON key enabled maps onto isEnabled. This one class serves paypal, alipay, credit,
         * promo_code and loyalty_points.
         */
        @JsonClass(generateAdapter = true)
        data class PaymentMethod(
                @Json(name = "enabled") val isEnabled: Boolean,
                val currencies: List<String>,
                val countries: List<String>
        )
    }

    /**
     * Every parameter without a default must appear in the JSON. card_types and
     * extended_form_currencies fall back to empty collections when they are absent.
     */
    @JsonClass(generateAdapter = true)
    data class CardMethodConfig(
            @Json(name = "cvv_number_min_length") val securityCodeMinLength: Int,
            @Json(name = "cvv_number_max_length") val securityCodeMaxLength: Int,
            @Json(name = "cc_number_max_length") val numberMaxLength: Int,
            @Json(name = "minimal_card_number_length") val numberMinLength: Int,
            @Json(name = "default_card_mask") val defaultCardMask: String,
            @Json(name = "card_types") val cardTypes: Map<CardProviderType, CardTypeNetwork> = emptyMap(),
            @Json(name = "extended_form_currencies") val extendedFormCurrencies: List<String> = emptyList()
    )

    /**
     * Holds only the enabled_currencies list, read from the top-level currencies key. It is
     * separate from the currency lists kept for each payment method.
     */
    @JsonClass(generateAdapter = true)
    data class Currencies(
            @Json(name = "enabled_currencies") val enabledCurrencies: List<String>
    )
}
