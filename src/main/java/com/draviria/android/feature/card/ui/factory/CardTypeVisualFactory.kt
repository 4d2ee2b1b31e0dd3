/*
 * Builds the provider-specific look of a card: its logo, a pair of background colors, the input
 * mask and the length limits. The logo comes from toCardLogo and the colors from a private
 * exhaustive lookup. The limits come from the constraints the caller passes in, so the same
 * provider can get different limits under different constraints.
 */
package com.draviria.android.feature.card.ui.factory

import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.config.CardProvider
import com.draviria.android.feature.card.api.model.visual.CardTypeBackgroundColors
import com.draviria.android.feature.card.api.model.visual.CardTypeVisual

internal class CardTypeVisualFactory {

    /**
     * formattedNumberMaxLength counts digits plus mask spaces: a longest allowed length of 16 and
     * a mask with 3 spaces give 19. The code takes the final entries of securityCodeLength and
     * possibleLengthList as the maxima, so both must end with their largest value, and last() on
     * an empty list throws.
     */
    fun from(cardProvider: CardProvider, constrains: CardConfig.Provider.Constrains): CardTypeVisual =
        CardTypeVisual(
            logo = cardProvider.toCardLogo(),
            background = cardProvider.getCardBackground(),
            mask = constrains.cardMask.mask,
            securityMaxLength = constrains.securityCodeLength.last,
            formattedNumberMaxLength = constrains.possibleLengthList.last() + constrains.cardMask.spaceCount
        )

    /**
     * Returns a fixed start and end color for each provider, and None falls back to a neutral
     * pair.
     */
    private fun CardProvider.getCardBackground(): CardTypeBackgroundColors =
        when (this) {
            CardProvider.Mastercard -> CardTypeBackgroundColors(
                startColor = 0xFFFBF1DF,
                endColor = 0xFFFFDFD4
            )
            CardProvider.Visa -> CardTypeBackgroundColors(
                startColor = 0xFFEDEDF2,
                endColor = 0xFFDDE2F0
            )
            CardProvider.Maestro -> CardTypeBackgroundColors(
                startColor = 0xFFDAEFF8,
                endColor = 0xFFD7D8EE
            )
            CardProvider.AmericanExpress -> CardTypeBackgroundColors(
                startColor = 0xFFF2F7FC,
                endColor = 0xFFD9EAF8
            )
            CardProvider.Discover -> CardTypeBackgroundColors(
                startColor = 0xFFFFF0D9,
                endColor = 0xFFFCE8ED
            )
            CardProvider.DinersClub -> CardTypeBackgroundColors(
                startColor = 0xFFEFF7FB,
                endColor = 0xFFD6EAF5
            )
            CardProvider.Mir -> CardTypeBackgroundColors(
                startColor = 0xFFEFF8EE,
                endColor = 0xFFDFF1DE
            )
            CardProvider.UnionPay -> CardTypeBackgroundColors(
                startColor = 0xFFF0F6F7,
                endColor = 0xFFE0ECED
            )
            CardProvider.Jcb -> CardTypeBackgroundColors(
                startColor = 0xFFFDF2F5,
                endColor = 0xFFE8D2D4
            )
            CardProvider.Elo -> CardTypeBackgroundColors(
                startColor = 0xFFECF8F7,
                endColor = 0xFFE3DFEF
            )
            CardProvider.None -> CardTypeBackgroundColors(
                startColor = 0xFFF5F7F9,
                endColor = 0xFFE8EDF1
            )
        }
}
