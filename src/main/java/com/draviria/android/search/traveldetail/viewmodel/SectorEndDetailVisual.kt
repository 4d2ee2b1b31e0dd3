/*
 * Carries ready-to-show texts and a hidden flag for a sector's end, defaulting to empty and false.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class SectorEndDetailVisual(
    val arrivalCity: String = "",
    val returningToDifferentPlaceWarning: String = "",
    val arrivingToDestinationLabel: String = "",
    val isHidden: Boolean = false,
) : JsonObject()
