/*
 * Renders the screen preview at the Initial step. lambda_14 wraps this block once.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBagsMeasuringScreen6 {
    val content: @Composable () -> Unit = {
        BagsMeasuringScreenPreview(BagsMeasuringViewModel.Step.Initial)
    }
}
