/*
 * Holds one price alert's display values, already formatted: destination image URL, both place
 * names, expiry flag, travel icon and info, current price and an optional price change.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.search.pricealert.impl.ui.FormattedTravelInfo

internal data class PriceAlertVisualInfo(
    val destinationImageUrl: String,
    val originName: String,
    val destinationName: String,
    val expired: Boolean,
    val travelIcon: Painter,
    val formattedTravelInfo: FormattedTravelInfo,
    val priceChangeInfo: PriceChangeVisualInfo?,
    val currentPrice: String
)
