/*
 * Renders the screen preview at the finished Fit step, passing a fixed immutable list of three
 * values. lambda_17 wraps this block once.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.runtime.Composable

import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsBagsMeasuringScreen9 {
    val content: @Composable () -> Unit = {
        BagsMeasuringScreenPreview(
            BagsMeasuringViewModel.Step.Finished.Fit(persistentListOf(50, 30, 20))
        )
    }
}
