/*
 * Groups per-passenger blue ribbon bag offers into one ancillary that can be iterated directly
 * over its segments.
 */
package com.draviria.android.ancillaries.model.logic.booking

import com.draviria.android.treasury.model.logic.Price
import com.draviria.mobile.util.model.JsonObject

data class BlueRibbonBags(
    val segments: List<BlueRibbonBag>
) : BookingAncillary(Type.BLUE_RIBBON), Iterable<BlueRibbonBags.BlueRibbonBag> by segments {

    val count get() = segments.size
    /**
     * Sums segment prices starting from Price.zero, so an empty list costs zero; two bags at 10
     * each give 20.
     */
    override val price: Price
        get() {
            var totalPrice = Price.zero
            segments.forEach {
                totalPrice += it.price
            }

            return totalPrice
        }
    /**
     * True whenever count is above zero.
     */
    val isAvailable get() = segments.isNotEmpty()

    data class BlueRibbonBag(
        val passengerPosition: Int,
        val price: Price,
        val loyaltyOption: String
    ) : JsonObject()
}
