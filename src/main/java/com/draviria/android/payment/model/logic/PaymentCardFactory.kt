/*
 * Updates a PaymentCard by copying it: each onXChange function takes the current card and one raw
 * form field and returns a copy with that field parsed, and from builds a card from a card.io
 * scan. Bad or blank input becomes null instead of throwing.
 */
package com.draviria.android.payment.model.logic

import com.draviria.mobile.util.extension.removeWhitespaces

import io.card.payment.CreditCard

class PaymentCardFactory {

    /**
     * After removeWhitespaces, "1234 5678" is stored as 12345678, and provider is the first one
     * whose type equals CardProviderType.from of those digits, or null. Digits beyond Long's range
     * give a null number.
     */
    fun onNumberChange(
        card: PaymentCard,
        number: String,
        providers: List<PaymentConfig.Card.Provider>
    ): PaymentCard {
        val digitsOnly = number.removeWhitespaces()
        return card.copy(
            number = digitsOnly.toLongOrNull(),
            provider = providers.firstOrNull { provider -> provider.type == CardProviderType.from(digitsOnly) }
        )
    }

    /**
     * The month is not range-checked, so 13 is kept, and non-numeric text gives null.
     */
    fun onMonthChange(card: PaymentCard, month: String): PaymentCard {
        return card.copy(expiration = card.expiration.copy(month = month.toIntOrNull()))
    }

    /**
     * Empty or non-numeric text gives null, not 2000.
     */
    fun onYearChange(card: PaymentCard, year: String): PaymentCard {
        // The year is entered as two digits
        return card.copy(expiration = card.expiration.copy(
            year = year.toIntOrNull()?.plus(2000)
        ))
    }

    fun onSecurityCodeChange(card: PaymentCard, code: String): PaymentCard {
        return card.copy(securityCode = code.takeIfNotBlank())
    }

    fun onHolderChange(card: PaymentCard, holder: String): PaymentCard {
        return card.copy(holder = holder.takeIfNotBlank())
    }

    fun from(
        scannedCard: CreditCard,
        providers: List<PaymentConfig.Card.Provider>
    ): PaymentCard {
        val provider = providers.firstOrNull { provider ->
            provider.type == CardProviderType.from(scannedCard.cardNumber.orEmpty())
        }
        return PaymentCard(
            number = scannedCard.cardNumber?.toLongOrNull(),
            expiration = scannedCard.getExpiration(),
            securityCode = scannedCard.cvv?.takeIfNotBlank(),
            holder = scannedCard.cardholderName?.takeIf(String::isNotBlank),
            provider = provider
        )
    }

    /**
     * Zero or negative expiry parts become null.
     */
    private fun CreditCard.getExpiration(): PaymentCard.Expiration {
        return PaymentCard.Expiration(
            month = expiryMonth.takeIf { it > 0 },
            year = expiryYear.takeIf { it > 0 }
        )
    }

    private fun String.takeIfNotBlank() = takeIf(String::isNotBlank)
}
