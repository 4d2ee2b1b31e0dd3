/*
 * Holds shared composable slot lambdas: two draw nothing, the third shows toasts from its state.
 */
package com.draviria.android.feature.billingdetails.ui.controls

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.controls.ToastHost
import kiwi.orbit.compose.ui.controls.ToastHostState

// Empty slot content.
internal val lambda1: @Composable () -> Unit = {}

internal val lambda2: @Composable () -> Unit = {}

/**
 * Renders whatever toasts the passed ToastHostState holds.
 */
internal val lambda3: @Composable (ToastHostState) -> Unit = { it: ToastHostState ->
    ToastHost(it)
}
