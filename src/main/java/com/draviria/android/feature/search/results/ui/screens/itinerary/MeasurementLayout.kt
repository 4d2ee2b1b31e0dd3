package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

/**
 * Measures the two sample composables (never placed) at their natural widths and lays out
 * [content] with those widths, so every row can size its columns alike whatever its own data.
 */
@Composable
internal fun MeasurementLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    content: @Composable (firstWidth: Dp, secondWidth: Dp) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val firstWidth = (subcompose("first", first).maxOfOrNull { it.measure(loose).width } ?: 0).toDp()
        val secondWidth = (subcompose("second", second).maxOfOrNull { it.measure(loose).width } ?: 0).toDp()
        val placeables = subcompose("content") { content(firstWidth, secondWidth) }.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
