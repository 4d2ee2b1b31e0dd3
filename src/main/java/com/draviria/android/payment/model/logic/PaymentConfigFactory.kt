/*
 * Turns the remote payment config response into a PaymentConfig. The five simple methods keep
 * their flag, get uppercased country codes and keep only currencies found in the
 * available-currency map. The card part builds one provider per network type, fills any missing
 * limits from the card section defaults, and always ends the list with a disabled NONE fallback.
 */
package com.draviria.android.payment.model.logic

import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.payment.model.logic.PaymentConfig.Card
import com.draviria.android.payment.model.logic.PaymentConfig.Method
import com.draviria.android.payment.model.network.CardTypeNetwork
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse.CardMethodConfig
import com.draviria.android.payment.model.network.PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod
import com.evtevia.skypicker.extension.toIntRange

class PaymentConfigFactory(
    private val cardMaskFactory: CardMaskFactory,
    private val currencyHelper: ICurrencyHelper,
) {

    fun from(
        response: PaymentRemoteConfigResponse,
        availableCurrencies: Map<String, ICurrency>,
        selectedCurrency: ICurrency,
    ): PaymentConfig = PaymentConfig(
        card = createCardMethodConfig(response, availableCurrencies, selectedCurrency),
        paypal = from(response.payments.paypal, availableCurrencies),
        alipay = from(response.payments.alipay, availableCurrencies),
        promoCode = from(response.payments.promoCode, availableCurrencies),
        credits = from(response.payments.credit, availableCurrencies),
        loyalty = from(response.payments.loyaltyPoints, availableCurrencies),
    )

    /**
     * Card currencies come from the response-wide enabled list, not from the card section. Billing
     * details are required only when the selected currency is among the extended-form currencies
     * that also exist in availableCurrencies; CPF compliance is a plain check that the selected
     * currency code is BRL.
     */
    private fun createCardMethodConfig(
        response: PaymentRemoteConfigResponse,
        availableCurrencies: Map<String, ICurrency>,
        selectedCurrency: ICurrency,
    ) = PaymentConfig.Card(
        providers = fromCardTypes(response.payments.card.cardTypes, response.payments.card),
        currencies = availableCurrencies.toSupportedCurrencies(response.currencies.enabledCurrencies),
        isBillingDetailsRequired = selectedCurrency in availableCurrencies.toSupportedCurrencies(
            response.payments.card.extendedFormCurrencies),
        isCpfCompliant = selectedCurrency.code == "BRL",
    )

    private fun from(method: PaymentMethod, availableCurrencies: Map<String, ICurrency>) = Method(
        isEnabled = method.isEnabled,
        countries = method.countries.uppercase(),
        currencies = availableCurrencies.toSupportedCurrencies(method.currencies),
    )

    private fun List<String>.uppercase() = map { it.uppercase() }

    /**
     * Each code is uppercased before the lookup, and codes with no map entry are dropped, so with
     * a key USD the list [usd, xyz] yields just the USD currency, in input order.
     */
    private fun Map<String, ICurrency>.toSupportedCurrencies(currencies: List<String>) =
        currencies.mapNotNull { this[it.uppercase()] }

    // Providers of type NONE are dropped; a single fallback card built from the defaults is appended instead.
    private fun fromCardTypes(
        cardTypes: Map<CardProviderType, CardTypeNetwork>,
        cardMethodConfig: CardMethodConfig,
    ) = (cardTypes.map { createCardProvider(it.key, it.value, cardMethodConfig) }
        .filter { it.type != CardProviderType.NONE } + createFallbackCard(cardMethodConfig))

    /**
     * Disabled, unnamed NONE provider whose limits are the card defaults; a minimum of 13 and
     * maximum of 16 give possibleLengthList [13, 14, 15, 16].
     */
    private fun createFallbackCard(cardMethodConfig: CardMethodConfig) = Card.Provider(
        type = CardProviderType.NONE,
        isEnabled = false,
        name = "",
        constrains = Card.Provider.Constrains(
            requiredCurrencies = emptyList(),
            possibleLengthList = (cardMethodConfig.numberMinLength..cardMethodConfig.numberMaxLength).toList(),
            securityCodeLength = cardMethodConfig.securityCodeMinLength..cardMethodConfig.securityCodeMaxLength,
            cardMask = cardMaskFactory.from(cardMethodConfig.defaultCardMask)
        )
    )

    /**
     * Each limit falls back to the card defaults when the network leaves it out: a null or empty
     * length list becomes the min..max list, a null or zero security code length becomes the
     * min..max range, and a null mask becomes the default mask. Required currency codes the helper
     * cannot resolve are dropped.
     */
    private fun createCardProvider(
        type: CardProviderType,
        cardType: CardTypeNetwork,
        cardMethodConfig: CardMethodConfig,
    ) = Card.Provider(
        type = type,
        isEnabled = cardType.isEnabled,
        name = cardType.name,
        constrains = Card.Provider.Constrains(
            requiredCurrencies = cardType.currencies.orEmpty().mapNotNull(currencyHelper::findCurrencyByCode),
            possibleLengthList = cardType.length.takeUnless { it.isNullOrEmpty() } ?: (cardMethodConfig.numberMinLength..cardMethodConfig.numberMaxLength).toList(),
            securityCodeLength = cardType.securityCodeLength.takeUnless { it in arrayOf(null, 0) }?.toIntRange() ?: (cardMethodConfig.securityCodeMinLength..cardMethodConfig.securityCodeMaxLength),
            cardMask = cardMaskFactory.from(cardType.mask ?: cardMethodConfig.defaultCardMask),
        )
    )
}
