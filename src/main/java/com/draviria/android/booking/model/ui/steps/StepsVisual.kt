/*
 * Immutable flags describing what the booking steps screen should display.
 */
package com.draviria.android.booking.model.ui.steps

data class StepsVisual(
    val isSkeletonLoadingVisible: Boolean,
    val isFirstStepActive: Boolean,
    val isPriceDetailsShown: Boolean,
    val isContinueButtonEnabled: Boolean
)
