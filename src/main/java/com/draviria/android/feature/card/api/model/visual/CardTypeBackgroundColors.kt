/*
 * Start and end colours of a card's horizontal background gradient, stored as packed ARGB Longs.
 */
package com.draviria.android.feature.card.api.model.visual

data class CardTypeBackgroundColors(

    val startColor: Long,

    val endColor: Long
)
