/*
 * Models the stopover-airport filter as a search tag. The companion create functions read the
 * airport list and exclude flag from the TravelParams filters, turn a null list into an empty one
 * and a null flag into false, and fix the selected state at construction. modify writes this
 * snapshot back through copy, reset restores the default list with exclude off, and createNew and
 * shouldBeSelected rerun the same companion logic on fresh params.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class AirportsTag(
        val selectedAirports: List<String>,
        val isDefaultSelected: Boolean,
        val isExcludeSelected: Boolean,
        private val isSelected: Boolean
) : SearchTag(SearchTagType.AIRPORTS, R.string.mobile_search_tags_airports) {

    override fun isSelected(): Boolean = isSelected

    override fun modify(travelParams: TravelParams): TravelParams {
        // An empty snapshot is written as null rather than an empty list, so a tag created from a
        // null list writes null back.
        val selectedAirportsValue = if (selectedAirports.isNotEmpty()) selectedAirports else null
        return travelParams.copy(filters = travelParams.filters.copy(selectedStopoverAirports = selectedAirportsValue, selectedStopoverAirportsExclude = isExcludeSelected))
    }

    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(filters = travelParams.filters.copy(
                selectedStopoverAirports = TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
                selectedStopoverAirportsExclude = false)
        )
    }

    override fun createNew(travelParams: TravelParams) = create(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams) = isSelected(
            travelParams.filters.selectedStopoverAirports,
            travelParams.filters.selectedStopoverAirportsExclude
    )

    companion object {

        fun create(travelParams: TravelParams): AirportsTag {
            return create(travelParams.filters.selectedStopoverAirports, travelParams.filters.selectedStopoverAirportsExclude)
        }

        // isDefaultSelected compares the raw nullable list with the default, before the empty-list
        // substitution.
        fun create(selectedAirports: List<String>?, isExcludeSelected: Boolean?): AirportsTag {
            return AirportsTag(
                    selectedAirports ?: emptyList(),
                    selectedAirports == TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS,
                    isExcludeSelected ?: false,
                    isSelected(selectedAirports, isExcludeSelected)
            )
        }

        // True when the list differs from the default or the flag is true or null; only the
        // default list together with an explicit false counts as unselected.
        fun isSelected(
                selectedAirports: List<String>?,
                isExcludeSelected: Boolean?
        ) = selectedAirports != TravelFilters.Default.SELECTED_STOPOVER_AIRPORTS ||
                isExcludeSelected != false
    }
}
