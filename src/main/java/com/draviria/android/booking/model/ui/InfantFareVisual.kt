/*
 * Holds drawable and color resource ids for the stroller and lap-seating rows, defaulting to the
 * secondary close icon and secondary text color.
 */
package com.draviria.android.booking.model.ui

import com.draviria.mobile.util.model.JsonObject
import com.skypicker.main.R

data class InfantFareVisual(
    val strollerIcon: Int = R.drawable.orbit_icon_close_small_secondary,
    val strollerColor: Int = R.color.orbit_text_secondary,
    val lapSeatingIcon: Int = R.drawable.orbit_icon_close_small_secondary,
    val lapSeatingColor: Int = R.color.orbit_text_secondary
) : JsonObject()
