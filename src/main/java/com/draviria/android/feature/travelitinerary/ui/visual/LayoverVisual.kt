/*
 * Holds the display-ready values for one layover between two consecutive travel segments,
 * including the flags that decide which parts of it are shown.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

data class LayoverVisual(
    val arrivalStation: String,
    val departureStation: String,
    val isDepartureDelayed: Boolean,
    val isDifferentPlaceWarning: Boolean,
    val iconsBackgroundColor: Int,
    val isHidden: Boolean,
    val durationText: String,
    val isDurationVisible: Boolean,
    val isRecheckBaggageVisible: Boolean,
    val selfTransferPlaceName: String,
    val isSelfTransferVisible: Boolean
)
