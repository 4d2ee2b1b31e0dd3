/*
 * An empty composable block, built once and wrapped by lambda_13.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsBagsMeasuringScreen5 {
    // Renders nothing.
    val content: @Composable () -> Unit = {}
}
