/*
 * Renders the stops picker screen for StopsTag.Stops.NONSTOP, with an empty lambda as its only
 * callback.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

import com.draviria.android.feature.search.filtertags.api.domain.StopsTag

internal val StopsTagPickerNonstopPreview: @Composable () -> Unit = {
    StopsTagPickerScreen(
        StopsTag.Stops.NONSTOP,
        {},
    )
}
