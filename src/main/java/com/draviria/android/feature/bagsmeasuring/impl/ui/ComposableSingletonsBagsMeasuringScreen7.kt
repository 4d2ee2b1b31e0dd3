/*
 * Renders the screen preview at the FloorDetection step. lambda_15 wraps this block once.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBagsMeasuringScreen7 {
    val content: @Composable () -> Unit = {
        BagsMeasuringScreenPreview(BagsMeasuringViewModel.Step.FloorDetection)
    }
}
