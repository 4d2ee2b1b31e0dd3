/*
 * Adapts a click callback taking a traveler id and a co-traveler flag so it accepts a whole
 * TravelerSummaryVisual, reading both values from it.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import com.draviria.android.feature.savedtravelers.ui.model.TravelerSummaryVisual

internal class TravelerClickHandler(
    private val onTravelerClick: (travelerId: String, isCoTraveler: Boolean) -> Unit
) : (TravelerSummaryVisual) -> Unit {
    override fun invoke(traveler: TravelerSummaryVisual) {
        onTravelerClick(traveler.id, traveler.isCoTraveler)
    }
}
