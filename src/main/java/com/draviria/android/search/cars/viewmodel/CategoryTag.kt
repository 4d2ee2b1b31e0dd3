/*
 * Filter chip that keeps only the cars whose vehicle has at least one of the chosen categories.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Vehicle.CarCategory
import com.skypicker.main.R

class CategoryTag(val selectedCategories: List<CarCategory> = emptyList()) : CarsTag(R.string.mobile_car_rent_search_filter_category) {

    companion object {
        private const val ORDER_NUMBER = 4
    }

    //region PROPERTIES
    override var order = UNSELECTED_ORDER_HANDICAP + ORDER_NUMBER
        protected set
    //endregion

    init {
        // List equality is order-sensitive: a selection holding every category in a different
        // order than values() still counts as selected.
        if (selectedCategories.isNotEmpty() && selectedCategories != CarCategory.values().toList()) {
            isSelected = true
            order = ORDER_NUMBER
        }
    }

    override fun getDefault() = CategoryTag()

    override fun apply(results: List<CarResponse>): List<CarResponse> {
        val filteredList = mutableListOf<CarResponse>()
        results.forEach {
            val carCategories = it.vehicle.carCategories
            // An empty selection matches nothing, so apply then returns an empty list.
            if (carCategories.any { selectedCategories.contains(it) }) {
                filteredList.add(it)
            }
        }
        return filteredList
    }
}
