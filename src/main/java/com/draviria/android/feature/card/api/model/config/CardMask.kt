/*
 * Pairs a card number mask with a space count.
 */
package com.draviria.android.feature.card.api.model.config

data class CardMask(
    val mask: String,
    val spaceCount: Int
)
