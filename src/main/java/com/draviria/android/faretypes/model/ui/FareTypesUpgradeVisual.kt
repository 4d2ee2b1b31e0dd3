/*
 * Holds two display strings and three click callbacks, each defaulting to an empty string or a
 * no-op.
 */
package com.draviria.android.faretypes.model.ui

data class FareTypesUpgradeVisual(
        val processingFee: String = "",
        val upgradePrice: String = "",
        val onUpgrade: () -> Unit = {},
        val onContinue: () -> Unit = {},
        val onClose: () -> Unit = {}
)
