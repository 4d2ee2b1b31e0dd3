/*
 * Defines the user actions the passengers-and-bags picker screen can emit: count changes for three
 * passenger kinds and two bag kinds, a cabin-class pick, a mixed-cabin-classes pick, save and
 * close.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.ui

import com.draviria.android.feature.travelitinerary.domain.CabinClass

sealed interface PassengersBagsEvent {

    /**
     * Count events carry the new value as a plain Int, with no range checks here.
     */
    data class OnAdultsCountChange(val count: Int) : PassengersBagsEvent

    data class OnChildrenCountChange(val count: Int) : PassengersBagsEvent

    data class OnInfantsCountChange(val count: Int) : PassengersBagsEvent

    data class OnCheckedBagsCountChange(val count: Int) : PassengersBagsEvent

    data class OnCabinBagsCountChange(val count: Int) : PassengersBagsEvent

    data class OnCabinClassClick(val cabinClass: CabinClass) : PassengersBagsEvent

    data object OnMixedCabinClassesClick : PassengersBagsEvent

    data object OnSaveClick : PassengersBagsEvent

    data object OnCloseClick : PassengersBagsEvent
}
