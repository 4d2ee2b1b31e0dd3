/*
 * Mirrors the carrier filter of TravelParams as a tag. create reads the carrier list and exclude
 * flag from the filters, modify writes both back, and reset restores the default list with exclude
 * off. The tag counts as selected when either value differs from its default, so resetting and
 * then calling createNew yields an unselected tag.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelFilters
import com.draviria.android.feature.search.travelparams.api.TravelParams

class CarriersTag(
    val selectedCarriers: List<String>,
    val isDefaultSelected: Boolean,
    val isExcludeSelected: Boolean,
    override val isSelected: Boolean,
) : SearchTag(
    type = SearchTagType.CARRIERS
) {

    override fun modify(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedCarriers = selectedCarriers,
                selectedCarriersExclude = isExcludeSelected
            )
        )

    override fun reset(travelParams: TravelParams): TravelParams =
        travelParams.copy(
            filters = travelParams.filters.copy(
                selectedCarriers = TravelFilters.Default.SELECTED_CARRIERS,
                selectedCarriersExclude = false
            )
        )

    override fun createNew(travelParams: TravelParams): CarriersTag = create(travelParams)

    companion object {

        fun create(travelParams: TravelParams) = create(
            selectedCarriers = travelParams.filters.selectedCarriers,
            isExclude = travelParams.filters.selectedCarriersExclude
        )

        // isDefaultSelected compares only the list, while isSelected also checks the exclude flag,
        // so a default list with exclude true is default yet still selected.
        fun create(
            selectedCarriers: List<String>,
            isExclude: Boolean?
        ) = CarriersTag(
            selectedCarriers = selectedCarriers,
            isDefaultSelected = selectedCarriers == TravelFilters.Default.SELECTED_CARRIERS,
            isExcludeSelected = isExclude ?: false,
            isSelected = isSelected(selectedCarriers, isExclude)
        )

        // A null exclude flag counts as changed because null != false, even though the stored
        // isExcludeSelected becomes false.
        fun isSelected(selectedCarriers: List<String>, isExclude: Boolean?): Boolean {
            val isCarriersChanged = selectedCarriers != TravelFilters.Default.SELECTED_CARRIERS
            val isExcludeChanged = isExclude != false
            return isCarriersChanged || isExcludeChanged
        }
    }
}
