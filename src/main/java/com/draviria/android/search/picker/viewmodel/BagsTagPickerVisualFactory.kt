/*
 * Builds the bags picker's display model from the current counts and the picker's arguments. It
 * leaves button enablement to PassengersBagsPickerFactory and ties cabin bag visibility to a
 * feature flag.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.core.helper.FeatureConfig

class BagsTagPickerVisualFactory(
    private val bagsPickerFactory: PassengersBagsPickerFactory,
    private val featureConfig: FeatureConfig
) {

    /**
     * Counts are shown as their plain decimal text, for example "2".
     */
    fun create(state: BagsTagPickerViewModel.State, arguments: BagsTagPickerViewModel.Arguments) = BagsTagPickerViewModel.Visual(
        isCabinBagsVisible = featureConfig.isCabinBagsInSearchEnabled,
        cabinBagsCount = state.cabinBagsCount.toString(),
        checkedBagsCount = state.checkedBagsCount.toString(),
        isCabinBagsPlusButtonEnabled = bagsPickerFactory.isCabinBagsPlus(arguments.adultsCount, arguments.childrenCount, state.cabinBagsCount),
        isCabinBagsMinusButtonEnabled = bagsPickerFactory.isCabinBagsMinus(state.cabinBagsCount),
        isCheckedBagsPlusButtonEnabled = bagsPickerFactory.isCheckedBagsPlus(arguments.adultsCount, arguments.childrenCount, state.checkedBagsCount),
        isCheckedBagsMinusButtonEnabled = bagsPickerFactory.isCheckedBagsMinus(state.checkedBagsCount),
        isSaveButtonVisible = isSaveButtonVisible(state, arguments)
    )

    /**
     * Save is shown only when either count differs from the tag the picker opened with. For
     * example, after opening at 1 cabin and 0 checked, going to 2/0 shows it, and returning to 1/0
     * hides it again.
     */
    private fun isSaveButtonVisible(state: BagsTagPickerViewModel.State, arguments: BagsTagPickerViewModel.Arguments) = with(state) {
        cabinBagsCount != arguments.tag.cabinBagsCount || checkedBagsCount != arguments.tag.checkedBagsCount
    }
}
