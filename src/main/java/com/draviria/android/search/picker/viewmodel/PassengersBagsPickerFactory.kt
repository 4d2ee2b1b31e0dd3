/*
 * Holds the counting rules for a passengers and bags picker: whether each plus or minus button is
 * enabled, the caps on infants, children and bags, and which cabin class is selected. Each method
 * is a pure check on the values passed in, with no stored state, so callers re-evaluate after
 * every change. The passenger plus checks keep the combined count at 9 or below, and the bag caps
 * scale with adults and children through the companion constants.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.search.travelform.model.CabinClass
import kotlin.math.min

class PassengersBagsPickerFactory {

    fun isAdultsPlus(adults: Int, children: Int, infants: Int): Boolean {
        // The total must stay below 9 so that one more passenger brings it to at most 9. For
        // example, 4 adults, 3 children and 2 infants sum to 9, which disables the button.
        return adults < 9 && children + adults + infants < 9
    }

    fun isAdultsMinus(adults: Int): Boolean {
        // Minus stops at 1, so this button cannot bring the adult count to zero.
        return adults > 1
    }

    fun isChildrenPlus(adults: Int, children: Int, infants: Int): Boolean {
        return children < 8 && adults + children + infants < 9
    }

    fun isChildrenMinus(children: Int): Boolean {
        return children > 0
    }

    fun isInfantsPlus(adults: Int, children: Int, infants: Int): Boolean {
        // Infants are capped by the adult count as well as by the total. With 2 adults and 2
        // infants, plus is disabled even though the total is below 9.
        return infants < getMaxInfantsCount(adults) && children + adults + infants < 9
    }

    fun getMaxInfantsCount(adults: Int): Int {
        return min(adults, 9)
    }

    fun getMaxChildrenCount(adults: Int): Int {
        // Zero adults allow no children, and any other adult count allows up to 8.
        return if (adults == 0) 0 else 8
    }

    fun isInfantsMinus(infants: Int): Boolean {
        return infants > 0
    }

    fun isCheckedBagsPlus(adults: Int, children: Int, checkedBags: Int): Boolean {
        return checkedBags < getMaxCheckedBagsCount(adults, children)
    }

    /**
     * For example, 2 adults and 1 child give 2*2 + 1*1 = 5 checked bags at most.
     */
    fun getMaxCheckedBagsCount(adults: Int, children: Int) = adults * MAX_CHECKED_BAGS_ADULT + children * MAX_CHECKED_BAGS_CHILD

    fun isCheckedBagsMinus(checkedBags: Int): Boolean {
        return checkedBags > 0
    }

    fun isCheckedBagsVisible(areBagsVisible: Boolean): Boolean {
        return areBagsVisible
    }

    fun isCabinBagsPlus(adults: Int, children: Int, cabinBags: Int): Boolean {
        return cabinBags < getMaxCabinBagsCount(adults, children)
    }

    /**
     * With both constants at 1 this equals adults plus children, so 2 adults and 1 child allow 3
     * cabin bags.
     */
    fun getMaxCabinBagsCount(adults: Int, children: Int) = adults * MAX_CABIN_BAGS_ADULT + children * MAX_CABIN_BAGS_CHILD

    fun isCabinBagsMinus(cabinBags: Int): Boolean {
        return cabinBags > 0
    }

    fun isCabinBagsVisible(areCabinBagsVisible: Boolean): Boolean {
        return areCabinBagsVisible
    }

    fun isCabinClassesVisible(areCabinClassesVisible: Boolean): Boolean {
        return areCabinClassesVisible
    }

    fun isEconomy(selectedCabinClass : CabinClass) = selectedCabinClass == CabinClass.ECONOMY

    fun isPremiumEconomy(selectedCabinClass : CabinClass) = selectedCabinClass == CabinClass.PREMIUM_ECONOMY

    fun isBusiness(selectedCabinClass : CabinClass) = selectedCabinClass == CabinClass.BUSINESS

    fun isFirstClass(selectedCabinClass : CabinClass) = selectedCabinClass == CabinClass.FIRST_CLASS

    /**
     * Any non-null list counts as mixed, including an empty one.
     */
    fun isMixedCabinClass(mixedCabinClass : List<CabinClass>?) = mixedCabinClass != null

    companion object {
        const val MAX_CHECKED_BAGS_ADULT = 2
        const val MAX_CHECKED_BAGS_CHILD = 1

        const val MAX_CABIN_BAGS_ADULT = 1
        const val MAX_CABIN_BAGS_CHILD = 1
    }
}
