/*
 * Builds a fresh list of the five default filter tags on each call and decides whether insurance
 * filtering is worth offering.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.android.search.cars.network.CarResponse
import com.draviria.android.search.cars.network.Vehicle

class CarTagsFactory {
    fun getAllTags(): ArrayList<CarsTag> {
        return arrayListOf<CarsTag>(CarPriceTag(), TransmissionTag(), CategoryTag(),
                InsuranceTag(), SeatsTag())
    }

    /**
     * True only when at least two of the three insurance types occur; BASIC plus INCLUSIVE counts
     * 2 and passes, while all-BASIC or an empty list fails.
     */
    fun isInsuranceTagAvailable(results: List<CarResponse>): Boolean {
        val insuranceLevels = listOf(
            results.any { it.vehicle.insurance == Vehicle.InsuranceType.BASIC },
            results.any { it.vehicle.insurance == Vehicle.InsuranceType.ZERO_EXCESS },
            results.any { it.vehicle.insurance == Vehicle.InsuranceType.INCLUSIVE })
        return (insuranceLevels.count { it } > 1)
    }
}
