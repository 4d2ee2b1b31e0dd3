/*
 * Function object that forwards a chosen insurance type to the view model's onInsuranceChanged,
 * together with the passenger it was built for.
 */
package com.draviria.android.booking.viewmodel.steps.traveldetails.passengerlist

import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.insurance.model.logic.InsuranceType

private class InsuranceChangeHandler(
    private val passenger: Passenger,
    private val viewModel: PassengerListViewModel
) : (InsuranceType) -> Unit {

    override fun invoke(type: InsuranceType) {
        viewModel.onInsuranceChanged(passenger, type)
    }
}
