package com.draviria.android.feature.savedtravelers.ui.compose.components

import androidx.compose.runtime.Composable
import kiwi.orbit.compose.ui.controls.TopAppBar

/**
 * Top bar of the co-traveller sharing screens: the shared-details title and a way back.
 */
@Composable
internal fun CoTravelerTopAppBar(onNavigateUp: () -> Unit) {
    TopAppBar(
        title = { CoTravelersSharedDetailsTitle() },
        onNavigateUp = onNavigateUp,
    )
}
