/*
 * Holds a formatted price change with the color and icon to draw it with.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal class PriceChangeVisualInfo(
    val priceChange: String,
    val color: Color,
    val icon: Painter
)
