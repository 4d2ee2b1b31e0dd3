/*
 * Wraps the fetched card configuration and looks up the settings for one card provider.
 */
package com.draviria.android.feature.savedcards.api.model

import com.draviria.android.feature.card.api.model.config.CardConfig
import com.draviria.android.feature.card.api.model.config.CardProvider

data class PaymentConfig(
    val cardConfig: CardConfig
) {
    fun getCardConfigProvider(type: CardProvider): CardConfig.Provider {
        // Throws if no provider of that type exists.
        return cardConfig.providers.first { it.type == type }
    }
}
