/*
 * Search parameters of a one-way trip, with totals derived from the per-type counts.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

import com.draviria.android.feature.search.travelparams.api.Place

data class OneWayTrip(
    val id: String,

    val adults: Int,
    val children: Int,
    val infants: Int,

    val cabinBags: Int,
    val checkedBags: Int,

    val departure: Place,
    val arrival: Place
) {
    /**
     * Computed once at construction and left out of equals; 2 adults, 1 child, 0 infants gives 3.
     */
    val passengers = adults + children + infants
    val bags = cabinBags + checkedBags
}
