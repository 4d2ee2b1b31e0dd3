/*
 * Renders the stops picker screen for StopsTag.Stops.ANY with an empty lambda, so its callback
 * does nothing.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

import com.draviria.android.feature.search.filtertags.api.domain.StopsTag

internal val StopsTagPickerAnyPreview: @Composable () -> Unit = {
    StopsTagPickerScreen(
        StopsTag.Stops.ANY,
        {},
    )
}
