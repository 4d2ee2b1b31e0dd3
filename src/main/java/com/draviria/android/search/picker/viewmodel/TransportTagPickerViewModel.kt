/*
 * Lets the user toggle a set of vehicle types and send the result back. The view model copies the
 * argument tag's vehicle types into a mutable state list, flips one type on each aircraft, train
 * or bus change, and then rebuilds the Visual through the factory. Saving emits a Result wrapping
 * the current list through the emitter and then finishes the view. Closing finishes it without
 * emitting anything.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.TransportTagPickerEmitter
import com.draviria.android.search.travelform.network.request.FlightParameters
import com.draviria.android.search.travelresults.model.tag.TransportTag
import com.draviria.android.search.travelresults.model.tag.TravelFilters

class TransportTagPickerViewModel(
    state: SavedStateHandle,
    private val transportTagPickerEmitter: TransportTagPickerEmitter,
    private val visualFactory: TransportTagPickerVisualFactory
) : BaseViewModel<TransportTagPickerViewModel.Arguments>(state) {

    // Must be initialized before visual, which reads it.
    val pickerState: State by stateProperty(defaultValue = State.create(arguments))

    /**
     * Starts from the factory's Visual for the initial state; later values come only from
     * emitVisual.
     */
    val visual: MutableLiveData<Visual> by liveData(visualFactory.create(pickerState, arguments))

    override fun createDefaultArguments() = Arguments()

    fun onAircraftChange() {
        vehicleTypeChanged(FlightParameters.VehicleType.AIRCRAFT)
    }

    fun onTrainChange() {
        vehicleTypeChanged(FlightParameters.VehicleType.TRAIN)
    }

    fun onBusChange() {
        vehicleTypeChanged(FlightParameters.VehicleType.BUS)
    }

    fun onSave() {
        save()
    }

    fun onClose() {
        close()
    }

    /**
     * Toggles membership, so a type is never added twice by this path; for example [AIRCRAFT, BUS]
     * with a bus change becomes [AIRCRAFT], and a second bus change gives [AIRCRAFT, BUS] again.
     */
    private fun vehicleTypeChanged(vehicleType: FlightParameters.VehicleType) {
        if (pickerState.vehicleTypes.contains(vehicleType)) {
            pickerState.vehicleTypes.remove(vehicleType)
        } else {
            pickerState.vehicleTypes.add(vehicleType)
        }

        // The list is mutated in place, so the visual does not change by itself; each toggle has
        // to push a freshly built Visual.
        emitVisual()
    }

    private fun emitVisual() {
        visual.setValue(visualFactory.create(pickerState, arguments))
    }

    private fun save() {
        // Emits before finishing, so the result is sent while the view model is still active.
        transportTagPickerEmitter.emit(Result(TransportTag(pickerState.vehicleTypes)))
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    class Arguments(
        val tag: TransportTag = TransportTag(TravelFilters.Default.VEHICLE_TYPES)
    ) : PersistentData()

    class State private constructor(
        val vehicleTypes: MutableList<FlightParameters.VehicleType>
    ) : PersistentData() {
        companion object {
            fun create(arguments: Arguments) = with(arguments) {
                // toMutableList copies the list so that toggles leave arguments.tag untouched; the
                // factory's save-button check relies on that original list for comparison.
                State(tag.vehicleTypes.toMutableList())
            }
        }
    }

    /**
     * The default argument wraps an empty list of vehicle types.
     */
    class Result(tag: TransportTag = TransportTag(emptyList())) : TagResult<TransportTag>(tag)
    /**
     * One checked flag per vehicle type, plus whether the save button is shown.
     */
    data class Visual(
        val isPlaneChecked: Boolean,
        val isTrainChecked: Boolean,
        val IsBusChecked: Boolean,
        val isSaveButtonVisible: Boolean
    )
}
