package com.draviria.android.feature.card.ui.factory

import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.config.CardProvider
import com.draviria.android.feature.card.api.model.visual.CardTypeBackgroundColors
import com.draviria.android.feature.card.api.model.visual.CardTypeVisual

internal class CardTypeVisualFactory {

    /**
     * The input limit adds the mask's spaces to the last possible length, for example 19 digits
     * plus 4 spaces gives 23. That last entry is treated as the longest, and an empty list throws.
     * The security code limit is the upper bound of its range.
     */
    fun from(cardProvider: CardProvider, constrains: CardConfig.Provider.Constrains): CardTypeVisual =
        CardTypeVisual(
            logo = cardProvider.toCardLogo(),
            background = cardProvider.getCardBackground(),
            mask = constrains.cardMask.mask,
            securityCodeMaxLength = constrains.securityCodeLength.last,
            cardNumberMaxLength = constrains.possibleLengthList.last() + constrains.cardMask.spaceCount
        )

    /**
     * Each pair holds start and end background colours as 0xAARRGGBB with opaque alpha. The when
     * has no else, so a new provider needs an entry here.
     */
    private fun CardProvider.getCardBackground(): CardTypeBackgroundColors =
        when (this) {
            CardProvider.Mastercard -> CardTypeBackgroundColors(
                start = 0xFFFBF1DF,
                end = 0xFFFFDFD4
            )
            CardProvider.Visa -> CardTypeBackgroundColors(
                start = 0xFFEDEDF2,
                end = 0xFFDDE2F0
            )
            CardProvider.Maestro -> CardTypeBackgroundColors(
                start = 0xFFDAEFF8,
                end = 0xFFD7D8EE
            )
            CardProvider.AmericanExpress -> CardTypeBackgroundColors(
                start = 0xFFF2F7FC,
                end = 0xFFD9EAF8
            )
            CardProvider.Discover -> CardTypeBackgroundColors(
                start = 0xFFFFF0D9,
                end = 0xFFFCE8ED
            )
            CardProvider.DinersClub -> CardTypeBackgroundColors(
                start = 0xFFEFF7FB,
                end = 0xFFD6EAF5
            )
            CardProvider.Mir -> CardTypeBackgroundColors(
                start = 0xFFEFF8EE,
                end = 0xFFDFF1DE
            )
            CardProvider.UnionPay -> CardTypeBackgroundColors(
                start = 0xFFF0F6F7,
                end = 0xFFE0ECED
            )
            CardProvider.Jcb -> CardTypeBackgroundColors(
                start = 0xFFFDF2F5,
                end = 0xFFE8D2D4
            )
            CardProvider.Elo -> CardTypeBackgroundColors(
                start = 0xFFECF8F7,
                end = 0xFFE3DFEF
            )
            CardProvider.None -> CardTypeBackgroundColors(
                start = 0xFFF5F7F9,
                end = 0xFFE8EDF1
            )
        }
}
