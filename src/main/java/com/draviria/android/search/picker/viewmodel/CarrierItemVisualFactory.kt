/*
 * Turns picker State and route-filtered carriers into CarriersVisual. Each carrier becomes a
 * CarrierItemVisual with image URL, selection flag, highlighted name and divider flag, and the
 * loading flag is copied from State.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.extension.highlightPattern
import com.draviria.android.utils.formatAirlineImageUrl
import com.skypicker.main.R
import com.evtevia.skypicker.realm.RAirline

class CarrierItemVisualFactory(private val resources: ResourcesHelper) {

    /**
     * Row order follows filteredOnRouteCarriers, and that list's size with each index decides
     * which row drops its divider.
     */
    fun createCarriersVisual(
        state: CarriersTagPickerViewModel.State,
        allCarriers: List<RAirline>,
        filteredOnRouteCarriers: List<RAirline>
    ): CarriersVisual {
        return CarriersVisual(
            filteredOnRouteCarriers.mapIndexed { index, it ->
                carrierItemVisual(
                    it,
                    filteredOnRouteCarriers.size,
                    index,
                    state.carriersFilterQuery,
                    state.selectedCarriers
                )
            },
            state.isLoading
        )
    }


    /**
     * The divider is hidden only at the last index of the filtered carrier list.
     * Parts of the name matching the filter query get the product colour.
     */
    fun carrierItemVisual(
        carrier: RAirline,
        sizeAllList: Int,
        index: Int,
        filterQuery: String,
        selectedCarriers: Set<String>
    ): CarrierItemVisual {
        // Selection is matched by carrier id. With three rows, indexes 0 and 1 keep the divider
        // and index 2 does not.
        return CarrierItemVisual(
            carrier.id,
            formatAirlineImageUrl(carrier.id),
            carrier.id in selectedCarriers,
            resources.getColor(R.color.orbit_text_primary),
            carrier.name.highlightPattern(
                pattern = filterQuery,
                highlight = { color(resources.getColor(R.color.orbit_product_normal)) }),
            index < sizeAllList - 1
        )
    }
}
