/*
 * Turns the carrier tag picker state into the visual model its view renders. create fills the
 * screen-level fields and builds the rows from filteredOnRouteCarriers: blacklisted carriers are
 * relabelled with their code, the list is sorted case-insensitively by label, and each row comes
 * from createCarrierItemVisual. Each row asks the blacklisted-carriers engine again, so a
 * blacklisted carrier also gets no logo URL and a different placeholder drawable. No state is kept
 * between calls.
 */
package com.draviria.android.feature.search.filtertags.impl.visual

import androidx.annotation.DrawableRes
import com.draviria.android.feature.blacklistedcarriers.IBlacklistedCarriersEngine
import com.draviria.android.feature.search.base.domain.CarrierInfo
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.viewmodel.CarriersTagPickerViewModel
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.formatAirlineImageUrl

class CarriersTagPickerVisualFactory(
    private val blacklistedCarriersEngine: IBlacklistedCarriersEngine,
    private val resources: ResourcesHelper,
) {

    fun create(state: CarriersTagPickerViewModel.State): CarriersTagPickerViewModel.CarriersVisual {
        // selectedAll compares only counts: 3 selected codes against 3 entries in allCarriers
        // gives true, while the rows themselves come from filteredOnRouteCarriers.
        return CarriersTagPickerViewModel.CarriersVisual(
            selectedAll = state.selectedCarriers.size == state.allCarriers.size,
            carrierItemVisuals = createCarrierItemVisuals(state),
            isLoading = state.isLoading,
            filterText = resources.getString(R.string.common_filter) + ":",
            searchText = state.carriersFilterQuery
        )
    }

    private fun createCarrierItemVisuals(state: CarriersTagPickerViewModel.State): List<CarrierItemVisual> {
        // Renaming before sorting places a blacklisted carrier by its code, and lowercasing puts
        // "alpha" before "Beta". Map and sort keep every element, so groupSize matches the row
        // count.
        return state.filteredOnRouteCarriers
            .map { carrier -> carrier.copy(name = getCarrierName(carrier)) }
            .sortByCarrierName()
            .mapIndexed { index, carrier ->
                createCarrierItemVisual(
                    carrier = carrier,
                    groupSize = state.filteredOnRouteCarriers.size,
                    positionInGroup = index,
                    selectedCarriers = state.selectedCarriers,
                )
            }
    }

    /**
     * groupSize drives only the divider and is passed the size of the filtered list that
     * positions index.
     */
    fun createCarrierItemVisual(
        carrier: CarrierInfo,
        groupSize: Int,
        positionInGroup: Int,
        selectedCarriers: Set<String>,
    ): CarrierItemVisual {
        // labelText uses carrier.name as given; only the list path above swaps in the code for
        // blacklisted carriers, so a direct caller gets the stored name.
        return CarrierItemVisual(
            id = carrier.code,
            isSelected = getIsSelected(selectedCarriers, carrier),
            labelText = carrier.name,
            carrierUrl = getCarrierUrl(carrier),
            placeholderId = getPlaceHolderId(carrier),
            isDividerVisible = isDividerVisible(positionInGroup = positionInGroup, groupSize = groupSize)
        )
    }

    private fun getCarrierName(carrier: CarrierInfo): String {
        return if (blacklistedCarriersEngine.isCarrierBlacklisted(carrier.code)) {
            carrier.code
        } else {
            carrier.name
        }
    }

    private fun getCarrierUrl(carrier: CarrierInfo): String? {
        return if (!blacklistedCarriersEngine.isCarrierBlacklisted(carrier.code)) {
            carrier.code.formatAirlineImageUrl()
        } else {
            null
        }
    }

    @DrawableRes
    private fun getPlaceHolderId(carrier: CarrierInfo): Int {
        return if (blacklistedCarriersEngine.isCarrierBlacklisted(carrier.code)) {
            R.drawable.kiwi_logo_symbol
        } else {
            kiwi.orbit.compose.icons.R.drawable.ic_orbit_airplane_up
        }
    }

    private fun List<CarrierInfo>.sortByCarrierName() =
        sortedBy { carrier -> carrier.name.lowercase() }

    private fun getIsSelected(selectedCarriers: Set<String>, carrier: CarrierInfo): Boolean {
        return selectedCarriers.contains(carrier.code)
    }

    private fun isDividerVisible(positionInGroup: Int, groupSize: Int): Boolean {
        // Hides the divider only on the last row: with groupSize 3, indices 0 and 1 show it and
        // index 2 does not.
        return positionInGroup < groupSize - 1
    }
}
