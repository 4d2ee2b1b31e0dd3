/*
 * Filters results to those whose base price lies inside an inclusive range, and marks itself
 * selected with order 1 whenever either bound differs from the full 0 to 3000 range.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.skypicker.main.R

class CarPriceTag(val priceFrom: Int = MIN_PRICE, val priceTo: Int = MAX_PRICE) :
    CarsTag(R.string.mobile_car_rent_search_filter_price) {

    companion object {
        const val MIN_PRICE = 0
        const val MAX_PRICE = 3000

        private const val ORDER_NUMBER = 1
    }

    override var order: Int = 101
        protected set
    init {
        // Example: CarPriceTag(100) becomes selected with order 1, keeps a result priced 100 and
        // drops one priced 99.
        if (priceFrom != MIN_PRICE || priceTo != MAX_PRICE) {
            isSelected = true
            order = ORDER_NUMBER
        }
    }

    override fun getDefault(): CarsTag {
        return CarPriceTag()
    }

    override fun apply(results: List<CarResponse>) =
            results.filter { it.price.basePrice >= priceFrom && it.price.basePrice <= priceTo }
}
