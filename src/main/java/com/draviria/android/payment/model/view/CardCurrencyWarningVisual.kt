package com.draviria.android.payment.model.view

/**
 * Displays a warning if currency is not supported by the card. It provides text, and a callback to
 * call if the user wants to open Settings screen and change currency.
 */
data class CardCurrencyWarningVisual(
        val isVisible: Boolean,
        val warningText: String,
        val onOpenSettingsClick: () -> Unit
)
