/*
 * Composes Carriers at Height with two identical carriers, each built from "1" and false.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

/**
 * Only case here that repeats one id twice.
 */
@Suppress("ktlint")
internal val ComposableSingletonsCarriersKt2: @Composable () -> Unit = {
    Carriers(
        Height,
        listOf(
            carrier("1", false),
            carrier("1", false)
        ).toImmutableList()
    )
}
