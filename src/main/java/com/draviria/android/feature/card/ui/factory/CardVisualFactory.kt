/*
 * Turns a stored card into the view model shown for it. Provider visuals and limits come from
 * CardTypeVisualFactory, and the number is cut to a last-four thumbnail. The expiration is
 * formatted in the credit card expiration style.
 */
package com.draviria.android.feature.card.ui.factory

import com.draviria.android.feature.card.api.ICardVisualFactory
import com.draviria.android.feature.card.api.model.Card
import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.visual.CardVisual
import com.draviria.android.feature.card.ui.tools.createShortCardNumberThumbnail
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

internal class CardVisualFactory(
    private val cardTypeVisualFactory: CardTypeVisualFactory
) : ICardVisualFactory {

    /**
     * isDefault comes from isDefaultLabelVisible, not from the card, so the caller decides whether
     * the default label shows. isExpired is computed by the card itself.
     */
    override fun from(
        card: Card,
        constrains: CardConfig.Provider.Constrains,
        isDefaultLabelVisible: Boolean
    ): CardVisual =
        CardVisual(
            id = card.id,
            cardTypeVisual = cardTypeVisualFactory.from(card.provider, constrains),
            cardHolder = card.holderName,
            numberThumbnail = card.number.createShortCardNumberThumbnail(),
            expirationDate = card.expiration.toLocalDate().formatLocalized(DateStyle.CreditCardExpiration),
            isExpired = card.isExpired(),
            isDefault = isDefaultLabelVisible
        )
}
