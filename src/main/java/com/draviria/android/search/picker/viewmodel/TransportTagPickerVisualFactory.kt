/*
 * Turns picker state into the Visual shown on screen. Each checked flag is just membership of one
 * vehicle type in the current list. The save button appears only when something is selected and
 * the selection differs from the one the picker was opened with.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.search.travelform.network.request.FlightParameters

class TransportTagPickerVisualFactory() {
    fun create(
        state: TransportTagPickerViewModel.State,
        arguments: TransportTagPickerViewModel.Arguments
    ) = TransportTagPickerViewModel.Visual(
        isPlaneChecked = state.vehicleTypes.contains(FlightParameters.VehicleType.AIRCRAFT),
        isTrainChecked = state.vehicleTypes.contains(FlightParameters.VehicleType.TRAIN),
        IsBusChecked = state.vehicleTypes.contains(FlightParameters.VehicleType.BUS),
        isSaveButtonVisible = isSaveButtonVisible(state, arguments)
    )

    /**
     * The comparison uses sets, so order and repeats are ignored; with arguments [AIRCRAFT,
     * TRAIN], the state [TRAIN, AIRCRAFT] hides the button, [] hides it, and [TRAIN] shows it.
     */
    private fun isSaveButtonVisible(
        state: TransportTagPickerViewModel.State,
        arguments: TransportTagPickerViewModel.Arguments
    ) = state.vehicleTypes.isNotEmpty() && state.vehicleTypes.toSet() != arguments.tag.vehicleTypes.toSet()
}
