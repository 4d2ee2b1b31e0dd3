/*
 * Holds the display values for a sector's start. Every field defaults to empty, null or false.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.shared.utils.StringValue

data class SectorStartVisual(
    val departureDate: String = "",
    val differentPlaceWarning: StringValue? = null,
    val isHidden: Boolean = false,
    val isTripInfoVisible: Boolean = false,
    val isWithoutCheckedBaggage: Boolean = false,
)
