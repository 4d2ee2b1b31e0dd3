package com.draviria.android.payment.model.view

/**
 * Display values for one card type: logo, background, input mask, maximum lengths.
 */
data class CardTypeVisual(
        val logo: Int,
        val background: Int,
        val mask: String,
        val securityMaxLength: Int,
        val numberMaxLength: Int
)
