/*
 * Composes Carriers at Height with carrier "1" built with true and carrier "2" with false.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Mixed flags, unlike Kt3.
 */
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt4: @Composable () -> Unit = {
    Carriers(
        Height,
        listOf(
            carrier("1", true),
            carrier("2", false)
        ).toImmutableList()
    )
}
