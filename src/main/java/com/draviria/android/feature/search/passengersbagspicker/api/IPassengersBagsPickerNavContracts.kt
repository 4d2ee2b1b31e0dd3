/*
 * Defines how the passengers, bags and cabin-class picker is opened and what it returns. Callers
 * fill Arguments with the starting selection and pass it to create to get the picker fragment.
 * Result carries the chosen counts and cabin class back, without a travel type.
 */
package com.draviria.android.feature.search.passengersbagspicker.api

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.utils.PersistentData

interface IPassengersBagsPickerNavContracts {
    val requestKey: String
    fun create(arguments: Arguments): PickerBaseFragment<*>

    /**
     * The defaults give one adult, no children, infants or bags, and the default travel type and
     * cabin class from TravelParams.Default.
     */
    data class Arguments(
        val travelType: TravelType = TravelParams.Default.TRAVEL_TYPE,
        val adultsCount: Int = 1,
        val childrenCount: Int = 0,
        val infantsCount: Int = 0,
        val checkedBagsCount: Int = 0,
        val cabinBagsCount: Int = 0,
        val cabinClass: CabinClass = TravelParams.Default.CABIN_CLASS,
        val mixedCabinClasses: Boolean = true
    ) : PersistentData

    data class Result(
        val adultsCount: Int = 1,
        val childrenCount: Int = 0,
        val infantsCount: Int = 0,
        val checkedBagsCount: Int = 0,
        val cabinBagsCount: Int = 0,
        val selectedCabinClass: CabinClass = TravelParams.Default.CABIN_CLASS,
        val mixedCabinClasses: Boolean = true
    ) : PersistentData
}
