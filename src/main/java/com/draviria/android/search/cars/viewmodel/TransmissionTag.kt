/*
 * Filters car results down to those whose vehicle transmission equals the type given at
 * construction. Passing a type marks the tag selected and lowers its order from 102 to 2.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Vehicle
import com.skypicker.main.R

class TransmissionTag(val selectedType: Vehicle.Transmission? = null) : CarsTag(R.string.mobile_car_rent_search_filter_transmission) {
    companion object {
        private const val ORDER_NUMBER = 2
    }

    override var order: Int = 102
        protected set

    init {
        if (selectedType != null) {
            isSelected = true
            order = ORDER_NUMBER
        }
    }

    override fun getDefault(): CarsTag = TransmissionTag()

    /**
     * Compares with `==`, so the default tag with a null type keeps only vehicles whose
     * transmission is also null.
     */
    override fun apply(results: List<CarResponse>) = results.filter { it.vehicle.transmission == selectedType }
}
