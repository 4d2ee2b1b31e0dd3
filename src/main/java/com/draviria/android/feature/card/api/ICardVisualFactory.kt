/*
 * Declares how a card and its provider's constraints become a card visual.
 */
package com.draviria.android.feature.card.api

import com.draviria.android.feature.card.api.model.Card
import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.visual.CardVisual

interface ICardVisualFactory {

    /**
     * Callers pass the provider constraints and a label-visibility flag alongside the card.
     */
    fun from(
        card: Card,
        constrains: CardConfig.Provider.Constrains,
        isDefaultLabelVisible: Boolean
    ): CardVisual
}
