/*
 * Keeps composable lambdas as fields of one object, so each is created once and then reused.
 * lambda7 and lambda8 each draw Carriers at Height with four sample carriers, and they differ only
 * in the shadow-airline flag.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList

internal object ComposableSingletonsCarriersKt {

    val lambda1: @Composable (Modifier) -> Unit = ComposableSingletonsCarriersKt1

    val lambda2: @Composable () -> Unit = ComposableSingletonsCarriersKt2

    val lambda3: @Composable () -> Unit = ComposableSingletonsCarriersKt3

    val lambda4: @Composable () -> Unit = ComposableSingletonsCarriersKt4

    val lambda5: @Composable () -> Unit = ComposableSingletonsCarriersKt5

    val lambda6: @Composable () -> Unit = ComposableSingletonsCarriersKt6

    val lambda7: @Composable () -> Unit = @Composable {
        // Codes come from the zero-based index plus one, so List(4) yields carriers "1" to "4",
        // and none is marked as a shadow airline.
        Carriers(
            height = Height,
            carriers = List(4) { carrier(code = (it + 1).toString(), isShadowAirline = false) }.toImmutableList(),
        )
    }

    val lambda8: @Composable () -> Unit = @Composable {
        // it == 0 flags only the first carrier, "1", as a shadow airline, and the other three stay
        // false.
        Carriers(
            height = Height,
            carriers = List(4) { carrier(code = (it + 1).toString(), isShadowAirline = it == 0) }.toImmutableList(),
        )
    }
}
