/*
 * Shows the calendar header: a price legend when the view model's colour coding is ColorPrice or
 * Indicator, then the sector date tags when dates are visible.
 */
package com.draviria.android.feature.search.calendar.impl.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.CalendarPickerViewModel
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceColorCoding

@Composable
internal fun TravelCalendarHeaderWidget(
    viewModel: CalendarPickerViewModel
) {
    if (viewModel.getPriceColorCoding() in listOf(PriceColorCoding.ColorPrice, PriceColorCoding.Indicator)) {
        // The prices are collected only inside this branch, so the price flow is observed only
        // while a price-based coding is active.
        val calendarPrices by viewModel.getTravelCalendarPrices().collectAsStateWithLifecycle()
        PriceLegendWidget(calendarPrices.priceLegend)
    }

    if (viewModel.isDatesVisible) {
        val dates by viewModel.sectorDateTags.collectAsStateWithLifecycle()
        val selectedIndex by viewModel.sectorIndex.collectAsStateWithLifecycle()
        // A tap passes the tag's list index to onDateClick, and the highlighted tag follows the
        // collected sectorIndex.
        SectorDatesWidget(
            dates = dates,
            selectedSectorIndex = selectedIndex,
            onClick = viewModel::onDateClick,
        )
    }
}
