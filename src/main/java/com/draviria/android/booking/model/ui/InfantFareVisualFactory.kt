/*
 * Maps a flight check response to an InfantFareVisual, choosing a check or close icon and a
 * primary or secondary color for each infant option.
 */
package com.draviria.android.booking.model.ui

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.skypicker.main.R

class InfantFareVisualFactory {

    fun from(checkFlight: CheckFlightsResponse): InfantFareVisual {
        // Any non-null infants_conditions counts as lap seating allowed, whatever it contains.
        val allowedInfants = checkFlight.infants_conditions != null
        // A null conditions object and a trolley flag that is false or null both give false.
        val allowedStroller = checkFlight.infants_conditions?.trolley == true

        return InfantFareVisual(
            strollerIcon = if (allowedStroller) R.drawable.orbit_icon_check_small_primary else R.drawable.orbit_icon_close_small_secondary,
            strollerColor = if (allowedStroller) R.color.orbit_text_primary else R.color.orbit_text_secondary,
            lapSeatingIcon = if (allowedInfants) R.drawable.orbit_icon_check_small_primary else R.drawable.orbit_icon_close_small_secondary,
            lapSeatingColor = if (allowedInfants) R.color.orbit_text_primary else R.color.orbit_text_secondary,
        )
    }
}
