/*
 * Describes which payment methods are offered and under what rules: a card method with per-network
 * providers and their input limits, plus five simpler methods, each with an enabled flag and the
 * currencies and countries it accepts.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.feature.currency.api.ICurrency
import kotlin.ranges.IntRange

data class PaymentConfig(
    val card: Card,
    val paypal: Method,
    val alipay: Method,
    val promoCode: Method,
    val credits: Method,
    val loyalty: Method,
) {
    /**
     * Uses first, so it throws NoSuchElementException when no provider has the type; configs from
     * PaymentConfigFactory always contain a NONE provider, so NONE always resolves.
     */
    fun getCardProvider(type: CardProviderType): Card.Provider = card.providers.first { it.type == type }

    data class Method(
        val isEnabled: Boolean,
        val currencies: List<ICurrency>,
        val countries: List<String>,
    )

    data class Card(
        val providers: List<Provider>,
        val currencies: List<ICurrency>,
        val isBillingDetailsRequired: Boolean,
        val isCpfCompliant: Boolean,
    ) {
        data class Provider(
            val type: CardProviderType,
            val isEnabled: Boolean,
            val name: String,
            val constrains: Constrains,
        ) {
            data class Constrains(
                val requiredCurrencies: List<ICurrency>,
                val possibleLengthList: List<Int>,
                val securityCodeLength: IntRange,
                val cardMask: CardMask,
            )
        }
    }
}
