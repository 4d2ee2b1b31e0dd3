/*
 * Filters car results down to those whose vehicle insurance type equals the type given at
 * construction. Passing a type marks the tag selected and lowers its order from 105 to 5.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Vehicle
import com.skypicker.main.R

class InsuranceTag(val selectedType: Vehicle.InsuranceType? = null) : CarsTag(R.string.mobile_car_rent_search_filter_insurance) {
    companion object {
        private const val ORDER_NUMBER = 5
    }

    override var order: Int = 105
        protected set

    init {
        if (selectedType != null) {
            isSelected = true
            order = ORDER_NUMBER
        }
    }

    override fun getDefault(): CarsTag = InsuranceTag()

    /**
     * Compares with `==`, so the default tag with a null type keeps only vehicles whose insurance
     * is also null.
     */
    override fun apply(results: List<CarResponse>) = results.filter { it.vehicle.insurance == selectedType }
}
