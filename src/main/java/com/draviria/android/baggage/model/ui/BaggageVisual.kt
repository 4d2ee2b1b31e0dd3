/*
 * Holds the UI state for a list of baggage bundles, with checks for the "show more" count and the
 * airport-rules note; emptyVisual is a preset where nothing is shown.
 */
package com.draviria.android.baggage.model.ui

import com.draviria.mobile.util.model.JsonObject

data class BaggageVisual(
    val baggageBundles: List<BaggageBundleVisual>,
    val isBaggageExpanded: Boolean,
    val isShowMoreVisible: Boolean,
    val isDisabledInMmbNoteVisible: Boolean,
    val airportRulesPlaces: List<String>,
    val canDisplayAirportRules: Boolean
) : JsonObject() {

    fun getShowMoreCount(): Int {
        // This is zero or negative with three or fewer bundles: for example, 2 bundles gives -1.
        return baggageBundles.size - MAX_VISIBLE_ITEMS
    }

    fun isAirportRulesNoteVisible(): Boolean {
        return airportRulesPlaces.isNotEmpty() && canDisplayAirportRules
    }

    companion object {

        const val MAX_VISIBLE_ITEMS = 3

        val emptyVisual = BaggageVisual(
            baggageBundles = emptyList(),
            isBaggageExpanded = false,
            isShowMoreVisible = false,
            isDisabledInMmbNoteVisible = false,
            airportRulesPlaces = emptyList(),
            canDisplayAirportRules = false
        )
    }
}
