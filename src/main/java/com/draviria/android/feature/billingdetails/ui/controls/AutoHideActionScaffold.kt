/*
 * Wraps the Orbit Scaffold so that its action slot slides vertically in and out with isVisible.
 * The top bar, toast host and content are passed through unchanged.
 */
package com.draviria.android.feature.billingdetails.ui.controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.draviria.android.shared.ui.compose.controls.VerticalAnimatedVisibility
import kiwi.orbit.compose.ui.controls.Scaffold
import kiwi.orbit.compose.ui.controls.ToastHostState
import kiwi.orbit.compose.ui.controls.rememberToastHostState

/**
 * A scaffold whose action button shows only while [isVisible], sliding in and out.
 */
@Composable
internal fun AutoHideActionScaffold(
    isVisible: Boolean,
    topBar: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    toastHostState: ToastHostState = rememberToastHostState(),
    content: @Composable (PaddingValues) -> Unit,
) {
    // The toast host state defaults to one remembered here, so a caller that must show toasts has
    // to pass its own hoisted state.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        action = { VerticalAnimatedVisibility(visible = isVisible) { actionButton() } },
        toastHostState = toastHostState,
        content = content,
    )
}
