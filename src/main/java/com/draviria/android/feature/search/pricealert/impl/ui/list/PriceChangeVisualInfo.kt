package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
internal class PriceChangeVisualInfo private constructor(
    val priceChange: String,
    val color: Color,
    val icon: Painter
)
