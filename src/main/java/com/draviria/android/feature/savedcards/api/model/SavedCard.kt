/*
 * Pairs a card with its default flag, forwarding the card's id and provider.
 */
package com.draviria.android.feature.savedcards.api.model

import com.draviria.android.feature.card.api.model.Card

data class SavedCard(
    val card: Card,
    val isDefault: Boolean,
) {
    val id get() = card.id
    val provider get() = card.provider
}
