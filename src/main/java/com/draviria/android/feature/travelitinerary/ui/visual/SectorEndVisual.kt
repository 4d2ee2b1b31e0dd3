/*
 * Holds the arrival city, an optional destination label and a hidden flag for a sector's end.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import com.draviria.android.shared.utils.StringValue

data class SectorEndVisual(
    val arrivalCity: String = "",
    val arrivalToDestinationLabel: StringValue? = null,
    val isHidden: Boolean = false,
)
