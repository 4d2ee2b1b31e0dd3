/*
 * Turns picker state into row visuals. Each filtered stopover airport becomes one row, keeping its
 * list order, with the filter query highlighted in both the name and the id. Selection comes from
 * the state's selected ids, and the loading flag is passed through unchanged.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightPattern
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RPlace

class AirportItemVisualFactory(private val resources: ResourcesHelper) {

    fun createAirportsVisual(state: AirportsTagPickerViewModel.State,
                             filteredOnRouteStopoverAirports: List<RPlace>,
                             allAirports: List<RPlace>): AirportsVisual {
        return AirportsVisual(
                filteredOnRouteStopoverAirports.mapIndexed { i, rAirport ->
                    createAirportItemVisual(rAirport, filteredOnRouteStopoverAirports.size, i, state.stopoverAirportsFilterQuery, state.selectedAirports)
                },
                state.isLoading
        )
    }

    /**
     * The divider is shown unless airportIndex equals allAirportsSize - 1. The filtered list size is
     * passed, so with 10 airports and 3 filtered rows, only indices 0..1 show a divider.
     */
    fun createAirportItemVisual(rAirport: RPlace,
                                allAirportsSize: Int,
                                airportIndex: Int,
                                filterQuery: String,
                                selectedStopoverAirports: Set<String>): AirportItemVisual {
        // A row is selected when its id is in the set. An empty id hides the sub-label and gives
        // it an empty string, so the highlight is never run on it.
        return AirportItemVisual(
                rAirport.id,
                resources.iconFont,
                selectedStopoverAirports.contains(rAirport.id),
                resources.getColor(R.color.orbit_text_primary),
                rAirport.name.highlightPattern(filterQuery) { color(resources.getColor(R.color.orbit_product_normal)) },
                rAirport.id.isNotEmpty(),
                if (rAirport.id.isEmpty()) "" else rAirport.id.highlightPattern(filterQuery) { color(resources.getColor(R.color.orbit_product_normal)) },
                airportIndex < allAirportsSize - 1
        )
    }
}
