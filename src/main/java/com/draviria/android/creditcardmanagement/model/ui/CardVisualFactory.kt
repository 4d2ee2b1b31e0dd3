/*
 * Builds a CardVisual from a stored RCard and a payment provider. It formats the expiry as
 * month/two-digit-year, decides whether the card has expired against today's date, and takes the
 * card's type visual from the provider rather than from the card.
 */
package com.draviria.android.creditcardmanagement.model.ui

import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.payment.model.logic.PaymentConfig
import com.draviria.android.payment.model.view.CardTypeVisualFactory
import com.evtevia.skypicker.extension.createShortCardNumberThumbnail
import com.evtevia.skypicker.extension.toLocalDate
import com.evtevia.skypicker.realm.RCard

class CardVisualFactory(
        private val cardTypeVisualFactory: CardTypeVisualFactory,
        private val unitsHelper: UnitsHelper
) {
    fun from(
            card: RCard,
            provider: PaymentConfig.Card.Provider
    ): CardVisual {
        // Shows the year with its last two digits only
        val date = "${card.expirationMonth}/${card.expirationYear.takeIf { it.length > 2 }
                ?.let { it.substring(it.length - 2) } ?: card.expirationYear}"
        // The parsed expiry is pushed one month later before comparing with today, so a card stays
        // valid through its expiry month; if parsing gives null, the card counts as not expired.
        val isExpired = unitsHelper.convertTextToLocalDate(
                "${card.expirationYear}/${card.expirationMonth}",
                "yyyy/M"
        )?.plusMonths(1)?.isBefore(System.currentTimeMillis().toLocalDate()) ?: false
        return CardVisual(
                id = card.id,
                cardTypeVisual = cardTypeVisualFactory.from(provider),
                cardHolder = card.holderName,
                numberThumbnail = card.number.createShortCardNumberThumbnail(),
                expirationDate = date,
                isExpired = isExpired,
                vendor = card.vendor ?: "",
                isDefault = card.isDefault
        )
    }

}
