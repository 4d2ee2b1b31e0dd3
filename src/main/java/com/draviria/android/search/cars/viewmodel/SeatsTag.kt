/*
 * Filters car results by a seat range of 2 to 12. Any range other than the full default marks the
 * tag selected and lowers its order from 106 to 6.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.skypicker.main.R

class SeatsTag(val countFrom: Int = MIN_SEATS, val countTo: Int = MAX_SEATS) : CarsTag(R.string.mobile_car_rent_search_filter_seats) {
    companion object {
        private const val ORDER_NUMBER = 6

        const val MIN_SEATS = 2
        const val MAX_SEATS = 12
    }

    override var order: Int = 106
        protected set

    init {
        // A change to either bound selects the tag. For example, SeatsTag(4, 12) is selected, but
        // SeatsTag() is not.
        if (countFrom != MIN_SEATS || countTo != MAX_SEATS) {
            isSelected = true
            order = ORDER_NUMBER
        }
    }

    override fun getDefault(): CarsTag = SeatsTag()

    /**
     * A car passes only if its whole seat span lies inside the chosen range. For example, a car
     * with seatsMin 4 and seatsMax 5 passes 4..12, but one with seatsMin 2 fails.
     */
    override fun apply(results: List<CarResponse>): List<CarResponse> =
        results.filter { it.vehicle.seatsMin >= countFrom && it.vehicle.seatsMax <= countTo }
}
