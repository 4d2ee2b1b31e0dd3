/*
 * Turns one card provider's payment configuration into a CardTypeVisual. It picks a logo and a
 * background drawable from the provider type and copies the input limits from the provider's
 * constraints. Each of the two private when expressions maps a provider type to exactly one
 * drawable, and NONE falls back to the unknown-card images. Neither when has an else branch, so a
 * new provider type must get a case in both before the code compiles.
 */
package com.draviria.android.payment.model.view

import androidx.annotation.DrawableRes
import com.draviria.android.payment.model.logic.CardProviderType
import com.draviria.android.payment.model.logic.PaymentConfig
import com.skypicker.main.R

class CardTypeVisualFactory {

    /**
     * The number limit adds the spaces the mask inserts, so it fits the formatted text: a last
     * possible length of 16 with a spaceCount of 3 gives 19. possibleLengthList.last() throws on
     * an empty list, and the security limit is the upper end of securityCodeLength.
     */
    fun from(cardProvider: PaymentConfig.Card.Provider) = CardTypeVisual(
        logo = getCardLogo(cardProvider.type),
        background = getCardBackground(cardProvider.type),
        mask = cardProvider.constrains.cardMask.mask,
        securityMaxLength = cardProvider.constrains.securityCodeLength.last,
        numberMaxLength = cardProvider.constrains.possibleLengthList.last() + cardProvider.constrains.cardMask.spaceCount
    )

    @DrawableRes
    private fun getCardBackground(type: CardProviderType) = when(type) {
        CardProviderType.MASTERCARD -> R.drawable.background_card_mastercard
        CardProviderType.VISA -> R.drawable.background_card_visa
        CardProviderType.MAESTRO -> R.drawable.background_card_maestro
        CardProviderType.AMERICAN_EXPRESS -> R.drawable.background_card_american_express
        CardProviderType.DISCOVER -> R.drawable.background_card_discover
        CardProviderType.DINERS_CLUB -> R.drawable.background_card_diners_club
        CardProviderType.MIR -> R.drawable.background_card_mir
        CardProviderType.UNION_PAY -> R.drawable.background_card_unionpay
        CardProviderType.JCB -> R.drawable.background_card_jcb
        CardProviderType.ELO -> R.drawable.background_card_elo
        CardProviderType.NONE -> R.drawable.background_card_unknown
    }

    @DrawableRes
    private fun getCardLogo(type: CardProviderType) = when(type) {
        CardProviderType.MASTERCARD -> R.drawable.ic_payment_card_mastercard
        CardProviderType.VISA -> R.drawable.ic_payment_card_visa
        CardProviderType.MAESTRO -> R.drawable.ic_payment_card_maestro
        CardProviderType.AMERICAN_EXPRESS -> R.drawable.ic_payment_card_american_express
        CardProviderType.DISCOVER -> R.drawable.ic_payment_card_discover
        CardProviderType.DINERS_CLUB -> R.drawable.ic_payment_card_diners_club
        CardProviderType.MIR -> R.drawable.ic_payment_card_mir
        CardProviderType.UNION_PAY -> R.drawable.ic_payment_card_unionpay
        CardProviderType.JCB -> R.drawable.ic_payment_card_jcb
        CardProviderType.ELO -> R.drawable.ic_payment_card_elo
        CardProviderType.NONE -> R.drawable.ic_payment_card_unknown
    }
}
