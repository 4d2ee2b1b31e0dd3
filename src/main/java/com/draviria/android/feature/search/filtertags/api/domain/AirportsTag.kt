/*
 * Mirrors the stopover-airport filter of TravelParams as a tag. create reads the airport list and
 * exclude flag from the filters, modify writes them back, and reset restores the default list with
 * exclude off. The tag counts as selected when either value differs from its default, so a tag
 * built from freshly reset params is not selected.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class AirportsTag(
    val selectedAirports: List<String>,
    val isDefaultSelected: Boolean,
    val isExcludeSelected: Boolean,
    override val isSelected: Boolean,
) : SearchTag(
    type = SearchTagType.AIRPORTS
) {

    /**
     * Overwrites only the two stopover-airport fields; every other filter and parameter is carried
     * over unchanged by copy.
     */
    override fun modify(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedStopoverAirports = selectedAirports,
                selectedStopoverAirportsExclude = isExcludeSelected
            )
        )

    override fun reset(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedStopoverAirports = TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
                selectedStopoverAirportsExclude = false
            )
        )

    override fun createNew(travelParams: TravelParams): AirportsTag = create(travelParams)

    companion object {

        fun create(travelParams: TravelParams) = create(
            selectedAirports = travelParams.filters.selectedStopoverAirports,
            isExclude = travelParams.filters.selectedStopoverAirportsExclude
        )

        fun create(
            selectedAirports: List<String>,
            isExclude: Boolean?
        ) = AirportsTag(
            selectedAirports = selectedAirports,
            isDefaultSelected = selectedAirports == TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
            isExcludeSelected = isExclude ?: false,
            isSelected = isSelected(selectedAirports, isExclude)
        )

        // A null exclude flag counts as changed, since null != false, even though create stores it
        // as false in isExcludeSelected. For example, the default list with null gives true, and
        // with false gives false.
        fun isSelected(selectedAirports: List<String>, isExclude: Boolean?): Boolean {
            val isAirportChanged = selectedAirports != TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS
            val isExcludeChanged = isExclude != false
            return isAirportChanged || isExcludeChanged
        }
    }
}
