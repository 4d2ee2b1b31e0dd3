/*
 * Renders the stops picker screen for StopsTag.Stops.UP_TO_1, with an empty lambda as its only
 * callback.
 */
package com.draviria.android.feature.search.filtertags.impl.screen

import androidx.compose.runtime.Composable

import com.draviria.android.feature.search.filtertags.api.domain.StopsTag

internal val StopsTagPickerUpTo1Preview: @Composable () -> Unit = {
    StopsTagPickerScreen(
        StopsTag.Stops.UP_TO_1,
        {},
    )
}
