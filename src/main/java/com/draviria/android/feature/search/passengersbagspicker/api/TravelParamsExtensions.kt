/*
 * Builds picker Arguments from a TravelParams so the picker opens with the current search
 * selection.
 */
package com.draviria.android.feature.search.passengersbagspicker.api

import com.draviria.android.feature.search.travelparams.api.TravelParams

/**
 * Every Arguments field is passed explicitly, so none of its defaults apply, and any new Arguments
 * field needs its own line here.
 */
fun TravelParams.toPassengersBagsPickerArguments(): IPassengersBagsPickerNavContracts.Arguments =
    IPassengersBagsPickerNavContracts.Arguments(
        travelType = travelType,
        adultsCount = adultsCount,
        childrenCount = childrenCount,
        infantsCount = infantsCount,
        checkedBagsCount = checkedBagsCount,
        cabinBagsCount = cabinBagsCount,
        cabinClass = cabinClass,
        mixedCabinClasses = mixedCabinClasses
    )
