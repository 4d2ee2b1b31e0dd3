package com.draviria.android.search.picker.viewmodel

/**
 * Builds the visual from state; every enable and limit rule comes from
 * PassengersBagsPickerFactory.
 */
class PassengersBagsPickerVisualFactory(private val factory: PassengersBagsPickerFactory) {

    /**
     * Plus flags are recomputed from all counts on every call. Adding a child can disable adult
     * plus through the shared limit of 9. If a count is above a lowered maximum, plus is only
     * disabled and the count is not trimmed.
     */
    fun create(state: PassengersBagsPickerViewModel.State) = PassengersBagsPickerViewModel.Visual(
            adultsCountText = getAdultsCountText(state.adultsCount),
            childrenCountText = getChildrenCountText(state.childrenCount),
            infantsCountText = getInfantCountText(state.infantsCount),
            areCheckedBagsVisible = factory.isCheckedBagsVisible(state.areBagsVisible),
            checkedBagsCountText = getCheckedBagCountText(state.checkedBagsCount),
            areCabinBagsVisible = factory.isCabinBagsVisible(state.areCabinBagsVisible),
            cabinBagsCountText = getCabinBagsText(state.cabinBagsCount),
            isAdultsMinus = factory.isAdultsMinus(state.adultsCount),
            isAdultsPlus = factory.isAdultsPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            isChildrenMinus = factory.isChildrenMinus(state.childrenCount),
            isChildrenPlus = factory.isChildrenPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            isInfantsMinus = factory.isInfantsMinus(state.infantsCount),
            isInfantsPlus = factory.isInfantsPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            isCheckedBagsMinus = factory.isCheckedBagsMinus(state.checkedBagsCount),
            isCheckedBagsPlus = factory.isCheckedBagsPlus(state.adultsCount, state.childrenCount, state.checkedBagsCount),
            isCabinBagsMinus = factory.isCabinBagsMinus(state.cabinBagsCount),
            isCabinBagsPlus = factory.isCabinBagsPlus(state.adultsCount, state.childrenCount, state.cabinBagsCount),
            areCabinClassesVisible = factory.isCabinClassesVisible(state.areCabinClassesVisible),
            isEconomy = factory.isEconomy(state.selectedCabinClass),
            isPremiumEconomy = factory.isPremiumEconomy(state.selectedCabinClass),
            isBusiness = factory.isBusiness(state.selectedCabinClass),
            isFirstClass = factory.isFirstClass(state.selectedCabinClass),
            isMixedCabinClass = factory.isMixedCabinClass(state.mixedCabinClasses)
        )

    // region PRIVATE

    private fun getAdultsCountText(adultsCount: Int): String {
        // Counts are shown as plain digits with no label or plural form.
        return adultsCount.toString()
    }

    private fun getChildrenCountText(childrenCount: Int): String {
        return childrenCount.toString()
    }

    private fun getInfantCountText(infantsCount: Int): String {
        return infantsCount.toString()
    }

    private fun getCheckedBagCountText(checkedBagsCount: Int): String {
        return checkedBagsCount.toString()
    }

    private fun getCabinBagsText(cabinBags: Int): String {
        return cabinBags.toString()
    }

    // endregion
}
