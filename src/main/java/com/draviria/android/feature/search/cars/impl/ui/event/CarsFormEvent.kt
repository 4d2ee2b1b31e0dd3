/*
 * Defines a closed set of car form events, each a data object without fields, so that code
 * handling them can match every case exhaustively with when.
 */
package com.draviria.android.feature.search.cars.impl.ui.event

internal sealed interface CarsFormEvent {

    data object OnPickUpLocationClick: CarsFormEvent

    data object OnDropOffLocationClick: CarsFormEvent

    data object OnPickUpDateClick: CarsFormEvent

    data object OnDropOffDateClick: CarsFormEvent

    data object OnSearchClick: CarsFormEvent

    data object OnDriversAgeClick: CarsFormEvent

    data object OnTimeFromClick: CarsFormEvent

    data object OnTimeToClick: CarsFormEvent

    data object OnDriversAgeHelpClick: CarsFormEvent

}
