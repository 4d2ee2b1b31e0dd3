/*
 * Turns a passengers and bags picker State into its Visual. It formats each count as text and asks
 * the injected rules factory which buttons are enabled, which sections are visible and which cabin
 * class is selected. Every button flag is recomputed from the whole state on each call, so a
 * change to one count can enable or disable buttons for the other counts.
 */
package com.draviria.android.search.picker.viewmodel

class PassengersBagsPickerVisualFactory(private val factory: PassengersBagsPickerFactory) {

    /**
     * Each plus button gets the counts it depends on. Passenger checks take all three passenger
     * counts, and bag checks take adults and children for the cap, so adding a child also raises
     * both bag caps.
     */
    fun create(state: PassengersBagsPickerViewModel.State) = PassengersBagsPickerViewModel.Visual(
            adultsCount = getAdultsCountText(state.adultsCount),
            childrenCount = getChildrenCountText(state.childrenCount),
            infantsCount = getInfantCountText(state.infantsCount),
            areCheckedBagsVisible = factory.isCheckedBagsVisible(state.areBagsVisible),
            checkedBagsCount = getCheckedBagCountText(state.checkedBagsCount),
            areCabinBagsVisible = factory.isCabinBagsVisible(state.areCabinBagsVisible),
            cabinBagsCount = getCabinBagsText(state.cabinBagsCount),
            adultsMinusButtonEnabled = factory.isAdultsMinus(state.adultsCount),
            adultsPlusButtonEnabled = factory.isAdultsPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            childrenMinusButtonEnabled = factory.isChildrenMinus(state.childrenCount),
            childrenPlusButtonEnabled = factory.isChildrenPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            infantsMinusButtonEnabled = factory.isInfantsMinus(state.infantsCount),
            infantsPlusButtonEnabled = factory.isInfantsPlus(state.adultsCount, state.childrenCount, state.infantsCount),
            checkedBagsMinusButtonEnabled = factory.isCheckedBagsMinus(state.checkedBagsCount),
            checkedBagsPlusButtonEnabled = factory.isCheckedBagsPlus(state.adultsCount, state.childrenCount, state.checkedBagsCount),
            cabinBagsMinusButtonEnabled = factory.isCabinBagsMinus(state.cabinBagsCount),
            cabinBagsPlusButtonEnabled = factory.isCabinBagsPlus(state.adultsCount, state.childrenCount, state.cabinBagsCount),
            areCabinClassesVisible = factory.isCabinClassesVisible(state.areCabinClassesVisible),
            isEconomy = factory.isEconomy(state.selectedCabinClass),
            isPremiumEconomy = factory.isPremiumEconomy(state.selectedCabinClass),
            isBusiness = factory.isBusiness(state.selectedCabinClass),
            isFirstClass = factory.isFirstClass(state.selectedCabinClass),
            mixedCabinClassesEnabled = factory.isMixedCabinClass(state.mixedCabinClasses)
        )

    // region PRIVATE

    private fun getAdultsCountText(adultsCount: Int): String {
        // Plain toString with no locale formatting or plural handling; each count helper below
        // works the same way.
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
