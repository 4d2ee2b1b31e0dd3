/*
 * Renders the screen preview at the BagDetection step. lambda_16 wraps this block once.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBagsMeasuringScreen8 {
    val content: @Composable () -> Unit = {
        BagsMeasuringScreenPreview(BagsMeasuringViewModel.Step.BagDetection)
    }
}
