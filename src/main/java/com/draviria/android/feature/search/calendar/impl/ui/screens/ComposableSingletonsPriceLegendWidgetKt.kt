/*
 * Holds composable lambdas created once as object properties. Three draw a legend item with a
 * caller-supplied title in the theme's success, warning or critical color. Three draw the price
 * legend widget in sample states: fully loaded, loaded with its middle label blank, and loading.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.runtime.Composable
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import kiwi.orbit.compose.ui.OrbitTheme

@Suppress("TopLevelPropertyNaming", "MemberVisibilityCanBePrivate")
internal object ComposableSingletonsPriceLegendWidgetKt {
    /**
     * The three item lambdas differ only in which theme color they pass to PriceLegendItem.
     */
    val lambda_1: @Composable (title: String) -> Unit = { title: String ->
      PriceLegendItem(title, OrbitTheme.colors.success.normal)
    }
    val lambda_2: @Composable (title: String) -> Unit = { title: String ->
      PriceLegendItem(title, OrbitTheme.colors.warning.normal)
    }
    val lambda_3: @Composable (title: String) -> Unit = { title: String ->
      PriceLegendItem(title, OrbitTheme.colors.critical.normal)
    }
    val lambda_4: @Composable () -> Unit = {
        PriceLegendWidget(PriceLegend.Loaded("\$100k+", "Currency 500k+", "\$100m+"))
    }
    val lambda_5: @Composable () -> Unit = {
        PriceLegendWidget(PriceLegend.Loaded("\$100k+", "", "\$100m+"))
    }
    val lambda_6: @Composable () -> Unit = {
        PriceLegendWidget(PriceLegend.Loading)
    }
}
