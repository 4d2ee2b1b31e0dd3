/*
 * Display settings for one card type: logo resource, gradient colours, input mask and length
 * limits.
 */
package com.draviria.android.feature.card.api.model.visual

data class CardTypeVisual(

    val logo: Int,

    val background: CardTypeBackgroundColors,

    val mask: String,

    val securityMaxLength: Int,

    val formattedNumberMaxLength: Int
)
