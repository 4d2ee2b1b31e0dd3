/*
 * Lays out the calendar's price legend as a row pushed to its end edge with 12 dp padding,
 * choosing the content from the PriceLegend state. Loading shows placeholder chips, Loaded shows
 * up to three coloured chips for cheap, average and expensive prices, and Empty shows nothing.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kiwi.orbit.compose.ui.OrbitTheme
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend

@Composable
fun PriceLegendWidget(
    priceLegend: PriceLegend,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (priceLegend) {
            PriceLegend.Empty -> Unit
            PriceLegend.Loading -> {
                // Three placeholders, one for each band the Loaded state can show.
                repeat(3) {
                    LegendLoadingItem()
                }
            }
            is PriceLegend.Loaded -> {
                // Each band goes through the title check, so an empty title drops that chip and
                // the rest shift toward the row's end; the bands use the theme's success, warning
                // and critical colours in that order.
                ValidatePriceLegendTitle(priceLegend.cheap) {
                    PriceLegendItem(title = it, backgroundColor = OrbitTheme.colors.success.normal)
                }
                ValidatePriceLegendTitle(priceLegend.average) {
                    PriceLegendItem(title = it, backgroundColor = OrbitTheme.colors.warning.normal)
                }
                ValidatePriceLegendTitle(priceLegend.expensive) {
                    PriceLegendItem(title = it, backgroundColor = OrbitTheme.colors.critical.normal)
                }
            }
        }
    }
}

// Shows the content only for a non-empty price title.
@Composable
private fun ValidatePriceLegendTitle(
    price: String,
    content: @Composable (String) -> Unit
) {
    if (price.isNotEmpty()) {
        content(price)
    }
}
