/*
 * Derives per-booking totals from a passenger list: the checked bag count, unsupported countries
 * gathered across passengers, and insurance counts per tier that feed the insurance price.
 */
package com.draviria.android.booking.model.bookflight.logic

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.insurance.model.logic.InsuranceType

/**
 * A null list adds 0, and so does a passenger whose hold bags or items are null.
 */
internal fun List<Passenger>?.getCheckedBagsCount() : Int {
    var checkedBags = 0

    if (this != null && this.isNotEmpty()) {
        this.forEach {
            checkedBags += it.selectedBaggage.holdBags?.items?.size ?: 0
        }
    }

    return checkedBags
}

internal fun List<Passenger>.getUnsupportedCountries(response : CheckFlightsResponse?, localesHelper : LocalesHelper): List<String> {
    // Appends each passenger's list in order and keeps duplicates.
    return fold(mutableListOf<String>()) { unsupportedCountries, passenger ->
        (unsupportedCountries + passenger.getUnsupportedCountries(response, localesHelper)).toMutableList()
    }
}

internal fun List<Passenger>?.getInsuranceBasicCount() = this?.count { it.insurance == InsuranceType.TRAVEL_BASIC } ?: 0
internal fun List<Passenger>?.getInsurancePlusCount() = this?.count { it.insurance == InsuranceType.TRAVEL_PLUS } ?: 0
/**
 * An empty list or empty response gives 0.0. Otherwise 2 plus at 10.0 and 1 basic at 5.0 give
 * 25.0, and a null tier price counts as 0.0.
 */
internal fun List<Passenger>.getInsurancePrice(checkFlights: CheckFlightsResponse): Double = if (this.isNullOrEmpty() || checkFlights.isEmpty) 0.0 else with(checkFlights.insurancePrice) {
    ((getInsurancePlusCount() * (this?.travelPlus ?: 0.0)) + (getInsuranceBasicCount() * (this?.travelBasic ?: 0.0)))
}
