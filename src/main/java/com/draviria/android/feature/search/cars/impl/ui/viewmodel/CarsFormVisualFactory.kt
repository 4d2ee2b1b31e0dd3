/*
 * Turns the cars form state into the Visual text shown on screen. It maps both location names,
 * pickup and dropoff dates in the itinerary date style, their times in the default localized
 * format, and a driver's age label.
 */
package com.draviria.android.feature.search.cars.impl.ui.viewmodel

import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel.CarsFormState
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel.Visual
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.formatLocalized

internal class CarsFormVisualFactory {

    fun create(carsFormState: CarsFormState) = Visual(
        pickUpLocation = carsFormState.pickUpLocationParams.name,
        dropOffLocation = carsFormState.dropOffLocationParams.name,
        pickUpDate = carsFormState.pickUpTime.toLocalDate().formatLocalized(DateStyle.Itinerary),
        dropOffDate = carsFormState.dropOffTime.toLocalDate().formatLocalized(DateStyle.Itinerary),
        fromTime = carsFormState.pickUpTime.toLocalTime().formatLocalized(),
        toTime = carsFormState.dropOffTime.toLocalTime().formatLocalized(),
        driversAge = getDriversAge(carsFormState)
    )

    /**
     * While the default age is set, a fixed range label replaces the numeric driverAge.
     */
    private fun getDriversAge(carsFormState: CarsFormState) =
        if (carsFormState.isDefaultAge) {
            "30 - 65"
        } else {
            carsFormState.driverAge.toString()
        }
}
