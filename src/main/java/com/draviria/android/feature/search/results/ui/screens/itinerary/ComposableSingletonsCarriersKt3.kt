/*
 * Composes Carriers at Height with carriers "1" and "2", both built with true.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Kt4 differs only in the second flag.
 */
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt3: @Composable () -> Unit = {
    Carriers(
        Height,
        listOf(
            carrier("1", true),
            carrier("2", true)
        ).toImmutableList()
    )
}
