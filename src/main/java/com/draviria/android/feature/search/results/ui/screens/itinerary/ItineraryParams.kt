/*
 * Groups the layout sizes, feature switches and display options that an itinerary card needs into
 * one value.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.ui.unit.Dp
import com.draviria.android.feature.search.results.ui.viewmodel.ClassicResultsViewModel

/**
 * As a data class, two instances are equal only when all nine properties match, including both Dp
 * sizes and the nullable passenger count.
 */
internal data class ItineraryParams(
    val carriersHeight: Dp,
    val cheaperThanAirlinesEnabled: Boolean,
    val displayAllTravelHacks: Boolean,
    val newSectorLockEnabled: Boolean,
    val numberOfPassengers: Int?,
    val priceSectionVariant: ClassicResultsViewModel.PriceSectionVariant,
    val showCity: Boolean,
    val showDate: Boolean,
    val timeDurationWidth: Dp,
)
