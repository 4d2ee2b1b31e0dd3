/*
 * Turns AirportsTagPickerViewModel.State into the AirportsVisual the screen draws. create builds
 * the header visual, maps the filtered stopover airports into row visuals with the filter query
 * passed to highlightPattern, and then derives visibility for the list, the empty state and the
 * save button. Those visibilities depend on the items, the loading flag and the selection. Colors,
 * the icon font and the filter label all come from ResourcesHelper.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.orbit.R as OrbitR
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.ui.view.extension.highlightPattern

internal class AirportsTagPickerVisualFactory(
    private val resources: ResourcesHelper,
    private val headerVisualFactory: HeaderItemVisualFactory
) {

    fun create(state: AirportsTagPickerViewModel.State): AirportsTagPickerViewModel.AirportsVisual {
        // The header gets true when fewer ids are selected than airports exist; for example, 2 of
        // 5 gives true and 5 of 5 gives false.
        val headerVisual = headerVisualFactory.create(
            state.selectedAirportIds.size < state.allAirports.size
        )
        val visualItems = createAirportItemVisuals(state)
        val isRecyclerVisible = isAirportsRecyclerVisible(visualItems, state)
        return AirportsTagPickerViewModel.AirportsVisual(
            headerItemVisual = headerVisual,
            airportItemVisuals = visualItems,
            isLoading = state.isLoading,
            isSaveButtonVisible = isSaveButton(state),
            isAirportsRecyclerViewVisible = isRecyclerVisible,
            isEmptyAirportsResultsVisible = !isRecyclerVisible && !state.isLoading,
            filterText = "${resources.getString(R.string.common_filter)}:"
        )
    }

    private fun createAirportItemVisuals(state: AirportsTagPickerViewModel.State): List<AirportItemVisual> {
        // groupSize is the size of the filtered list, so divider placement follows the rows
        // actually shown, not all airports.
        return state.filteredOnRouteStopoverAirports.mapIndexed { index, airport ->
            createAirportItemVisual(
                airport = airport,
                groupSize = state.filteredOnRouteStopoverAirports.size,
                positionInGroup = index,
                filterQuery = state.stopoverAirportsFilterQuery,
                selectedStopoverAirports = state.selectedAirportIds
            )
        }
    }

    /**
     * Every row except the last gets a divider; with groupSize 3, positions 0 and 1 show one and
     * position 2 does not. The sub-label is hidden when the airport id is empty.
     */
    fun createAirportItemVisual(
        airport: Place.Station,
        groupSize: Int,
        positionInGroup: Int,
        filterQuery: String,
        selectedStopoverAirports: Set<String>
    ) = AirportItemVisual(
        id = airport.id,
        iconTypeFace = resources.iconFont,
        isSelected = selectedStopoverAirports.contains(airport.id),
        labelTextColor = resources.getColor(OrbitR.color.orbit_text_primary),
        labelText = getLabelText(airport, filterQuery),
        subLabelVisibility = airport.id.isNotEmpty(),
        subLabelText = getSubLabelText(airport, filterQuery),
        dividerVisibility = positionInGroup < groupSize - 1
    )

    /**
     * The name is passed to highlightPattern with the query and the product-normal color; the base
     * label color is set separately as text-primary.
     */
    private fun getLabelText(airport: Place.Station, query: String): CharSequence {
        return airport.name.highlightPattern(query) {
            color(resources.getColor(OrbitR.color.orbit_product_normal))
        }
    }

    private fun getSubLabelText(airport: Place.Station, query: String): CharSequence {
        // An empty id yields an empty sub-label, consistent with subLabelVisibility being false in
        // that case.
        return if (airport.id.isEmpty()) {
            ""
        } else {
            airport.id.highlightPattern(query) {
                color(resources.getColor(OrbitR.color.orbit_product_normal))
            }
        }
    }

    private fun isAirportsRecyclerVisible(
        visualItems: List<AirportItemVisual>,
        state: AirportsTagPickerViewModel.State
    ): Boolean {
        val hasItems = visualItems.isNotEmpty()
        val isLoading = state.isLoading
        // The list is hidden while loading even if items exist. The empty state is its
        // inverse outside loading and stays hidden during loading.
        return hasItems && !isLoading
    }

    /**
     * The button shows only when something is selected and the selection differs from the initial
     * one. For example, with initial {A}, the selection {A,B} shows it, {A} hides it, and an empty
     * selection hides it even though it changed.
     */
    private fun isSaveButton(state: AirportsTagPickerViewModel.State): Boolean {
        val hasSelected = state.selectedAirportIds.isNotEmpty()
        val isChanged = state.selectedAirportIds != state.initiallySelectedAirportIds
        return hasSelected && isChanged
    }
}
