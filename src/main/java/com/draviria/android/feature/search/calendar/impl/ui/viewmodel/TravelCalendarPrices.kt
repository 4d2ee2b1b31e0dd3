/*
 * Bundles per-day calendar prices with the price info and the legend; every field defaults to
 * empty, so TravelCalendarPrices() starts out blank.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate

internal data class TravelCalendarPrices(
    val prices: Map<LocalDate, TravelCalendarPrice> = emptyMap(),
    val priceInfo: PriceInfoVisual = PriceInfoVisual.Empty,
    val priceLegend: PriceLegend = PriceLegend.Empty
)
