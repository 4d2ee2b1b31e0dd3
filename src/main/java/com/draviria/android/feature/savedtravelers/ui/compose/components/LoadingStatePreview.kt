/*
 * Composes LoadingState with no arguments so the loading state can be viewed alone.
 */
package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable

@Composable
private fun LoadingStatePreview() {
    LoadingState()
}
