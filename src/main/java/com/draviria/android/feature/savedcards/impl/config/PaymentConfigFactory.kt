/*
 * Turns a raw payment configuration response into a PaymentConfig whose card settings hold one
 * provider per card network plus a catch-all. Each network entry is mapped to the public
 * CardProvider type and gets its own currencies, number lengths, security-code lengths and mask.
 * Any of these the entry omits falls back to the general card settings. Entries that map to None
 * are dropped, and a single None provider built only from the general settings is appended last.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.config.CardProvider
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.savedcards.api.model.PaymentConfig

internal class PaymentConfigFactory(
    private val cardMaskFactory: CardMaskFactory,
    private val currencyHelper: ICurrencyHelper,
) {

    fun from(response: PaymentConfigResponse) = PaymentConfig(
        cardConfig = createCardMethodConfig(response),
    )

    private fun createCardMethodConfig(
        paymentConfigResponse: PaymentConfigResponse
    ): CardConfig {
        val cardConfig = paymentConfigResponse.payments.card
        val cardTypes = paymentConfigResponse.payments.card.cardTypes
        val cardProviders = fromCardTypes(
            cardTypes = cardTypes,
            cardConfig = cardConfig
        )

        return CardConfig(cardProviders)
    }

    private fun fromCardTypes(
        cardTypes: Map<CardProviderType, PaymentConfigResponse.CardTypeNetwork>,
        cardConfig: PaymentConfigResponse.CardMethodConfig
    ): List<CardConfig.Provider> {
        // Providers keep the iteration order of the response map; the filter removes any entry
        // keyed None, so the appended fallback is the only None provider in the list.
        return cardTypes.entries
            .map { (cardProviderTypeLegacy, cardTypeConfig) ->
                val cardProviderType = toCardProvider(cardProviderTypeLegacy)
                createCardProvider(cardProviderType, cardTypeConfig, cardConfig)
            }
            .filter { cardProvider -> cardProvider.type != CardProvider.None }
            .plus(createFallbackCard(cardConfig))
            .toList()
    }

    /**
     * The catch-all has an empty name and no currency requirement; with numberMinLength 13 and
     * numberMaxLength 19 it accepts lengths 13 through 19, and a minimum above the maximum gives
     * an empty list.
     */
    private fun createFallbackCard(
        cardConfig: PaymentConfigResponse.CardMethodConfig
    ): CardConfig.Provider {
        return CardConfig.Provider(
            type = CardProvider.None,
            name = "",
            constrains = CardConfig.Provider.Constrains(
                requiredCurrencies = emptyList(),
                possibleLengthList = (cardConfig.numberMinLength..cardConfig.numberMaxLength).toList(),
                securityCodeLength = cardConfig.securityCodeMinLength..cardConfig.securityCodeMaxLength,
                cardMask = cardMaskFactory.from(cardConfig.defaultCardMask)
            )
        )
    }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    private fun createCardProvider(
        cardType: CardProvider,
        cardTypeConfig: PaymentConfigResponse.CardTypeNetwork,
        cardConfig: PaymentConfigResponse.CardMethodConfig
    ): CardConfig.Provider {
        // Codes the currency helper cannot resolve are skipped, and a missing list yields no
        // required currencies.
        val allowedCurrencies = cardTypeConfig.currencies
            ?.mapNotNull { currencyHelper.findCurrencyByCode(it) }
            .orEmpty()
        // An absent or empty per-network list falls back to the general range, so min 16 and max
        // 19 become [16, 17, 18, 19].
        val allowedCardNumberLength = cardTypeConfig.length
            ?.takeIf(List<Int>::isNotEmpty)
            ?: (cardConfig.numberMinLength..cardConfig.numberMaxLength).toList()
        // A per-network value of 4 becomes the single-value range 4..4, while null or 0 falls back
        // to the general min..max range.
        val allowedSecurityCodeLength = cardTypeConfig.securityCodeLength
            .takeIf { it != null && it != 0 }
            ?.let { it..it }
            ?: (cardConfig.securityCodeMinLength..cardConfig.securityCodeMaxLength)
        // A network without its own mask uses the general default mask.
        val mask = cardMaskFactory.from(cardTypeConfig.mask ?: cardConfig.defaultCardMask)

        return CardConfig.Provider(
            type = cardType,
            name = cardTypeConfig.name,
            constrains = CardConfig.Provider.Constrains(
                requiredCurrencies = allowedCurrencies,
                possibleLengthList = allowedCardNumberLength,
                securityCodeLength = allowedSecurityCodeLength,
                cardMask = mask
            )
        )
    }

    /**
     * This is a one-to-one mapping that must cover every CardProviderType constant, because the
     * when is used as a returned expression.
     */
    private fun toCardProvider(cardProviderTypeLegacy: CardProviderType): CardProvider {
        return when (cardProviderTypeLegacy) {
            CardProviderType.Mastercard -> CardProvider.Mastercard
            CardProviderType.Elo -> CardProvider.Elo
            CardProviderType.Visa -> CardProvider.Visa
            CardProviderType.Maestro -> CardProvider.Maestro
            CardProviderType.AmericanExpress -> CardProvider.AmericanExpress
            CardProviderType.Discover -> CardProvider.Discover
            CardProviderType.DinersClub -> CardProvider.DinersClub
            CardProviderType.Mir -> CardProvider.Mir
            CardProviderType.UnionPay -> CardProvider.UnionPay
            CardProviderType.Jcb -> CardProvider.Jcb
            CardProviderType.None -> CardProvider.None
        }
    }
}
