/*
 * Holds passenger count, cabin and checked bag counts, and optional cabin class.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.travelitinerary.domain.CabinClass

data class PassengersBags(
    val cabinBags: Int,
    val cabinClass: CabinClass?,
    val checkedBags: Int,
    val passengers: Int
)
