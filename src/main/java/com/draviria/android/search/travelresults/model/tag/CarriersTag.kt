/*
 * Models the airline filter as a search tag, over the carriers list and its exclude flag in the
 * TravelParams filters. Companion create turns null inputs into an empty list and false, records
 * whether the raw list equals the default, and precomputes the selected state. modify, reset,
 * createNew and shouldBeSelected read those two filter fields or write copies of them.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.model.TravelParams
import com.skypicker.main.R

class CarriersTag(
        val selectedCarriers: List<String>,
        val isDefaultSelected: Boolean,
        val isExcludeSelected: Boolean,
        private val isSelected: Boolean
) : SearchTag(SearchTagType.CARRIERS, R.string.mobile_search_tags_carriers) {

    override fun isSelected(): Boolean = isSelected

    override fun modify(travelParams: TravelParams): TravelParams {
        // An empty carriers list is stored as null, so a tag built from a null list writes null
        // again.
        val selectedAirlines = if (selectedCarriers.isNotEmpty()) selectedCarriers else null
        return travelParams.copy(filters = travelParams.filters.copy(
                selectedAirlines = selectedAirlines,
                selectedAirlinesExclude = isExcludeSelected)
        )
    }

    /**
     * Writing the default list with an explicit false means isSelected on the result returns
     * false, because both of its conditions fail.
     */
    override fun reset(travelParams: TravelParams): TravelParams {
        return travelParams.copy(filters = travelParams.filters.copy(
                selectedAirlines = TravelFilters.Default.SELECTED_CARRIERS,
                selectedAirlinesExclude = false)
        )
    }

    override fun createNew(travelParams: TravelParams) = create(travelParams)

    override fun shouldBeSelected(travelParams: TravelParams) = isSelected(
            travelParams.filters.selectedAirlines,
            travelParams.filters.selectedAirlinesExclude
    )

    companion object {

        fun create(travelParams: TravelParams): CarriersTag {
            return create(travelParams.filters.selectedAirlines, travelParams.filters.selectedAirlinesExclude)
        }

        fun create(selectedCarriers: List<String>?, isExcludeSelected: Boolean?): CarriersTag {
            return CarriersTag(
                    selectedCarriers ?: emptyList(),
                    selectedCarriers == TravelFilters.Default.SELECTED_CARRIERS,
                    isExcludeSelected ?: false,
                    isSelected(selectedCarriers, isExcludeSelected)
            )
        }

        // For example, the default list with a null flag gives true, since only an explicit false
        // clears the second condition.
        fun isSelected(
                selectedCarriers: List<String>?,
                isExcludeSelected: Boolean?
        ) = selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS ||
                isExcludeSelected != false
    }
}
