/*
 * Single-choice picker for the travel type. All flags are computed once, at construction, from the
 * arguments. Any option click emits a Result holding the original and the chosen value, then
 * finishes the view. Closing finishes without emitting. The multicity and nomad options are hidden
 * when the arguments ask for one-way and return only.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.TravelTypePickerEmitter
import com.draviria.android.search.travelform.viewmodel.TravelTypeVisual

class TravelTypePickerViewModel(
    state: SavedStateHandle,
    private val travelTypePickerEmitter: TravelTypePickerEmitter
) : BaseViewModel<TravelTypePickerViewModel.Arguments>(state) {

    /**
     * Read once from arguments and never updated, which works because every click ends the screen.
     */
    val isReturnValueChecked = TravelTypeVisual.RETURN_TRAVEL == arguments.selectedTravelTypeVisual
    val isOneWayChecked = TravelTypeVisual.ONE_WAY_TRAVEL == arguments.selectedTravelTypeVisual
    val isMulticityChecked = TravelTypeVisual.MULTICITY_TRAVEL == arguments.selectedTravelTypeVisual
    /**
     * Multicity and nomad share the same rule: both are visible unless only one-way and return are
     * allowed.
     */
    val isMulticityVisible = arguments.oneWayAndReturnOptionsOnly.not()
    val isNomadChecked = TravelTypeVisual.NOMAD_TRAVEL == arguments.selectedTravelTypeVisual
    val isNomadVisible = arguments.oneWayAndReturnOptionsOnly.not()

    override fun createDefaultArguments(): Arguments = Arguments()

    fun onClose() {
        close()
    }

    fun onReturnClicked() {
        saveNewValue(TravelTypeVisual.RETURN_TRAVEL)
    }

    fun onOneWayClicked() {
        saveNewValue(TravelTypeVisual.ONE_WAY_TRAVEL)
    }

    fun onMulticityClicked() {
        saveNewValue(TravelTypeVisual.MULTICITY_TRAVEL)
    }

    fun onNomadClicked() {
        saveNewValue(TravelTypeVisual.NOMAD_TRAVEL)
    }

    /**
     * Emits even when the already selected option is clicked; for example, original ONE_WAY_TRAVEL
     * clicked again gives Result(ONE_WAY_TRAVEL, ONE_WAY_TRAVEL), whose isEmpty returns true.
     */
    private fun saveNewValue(newSelectedTravelTypeVisual: TravelTypeVisual) {
        travelTypePickerEmitter.emit(Result(arguments.selectedTravelTypeVisual, newSelectedTravelTypeVisual))
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    /**
     * With no arguments given, one-way is selected and all four options are visible.
     */
    class Arguments(
        val selectedTravelTypeVisual: TravelTypeVisual = TravelTypeVisual.ONE_WAY_TRAVEL,
        val oneWayAndReturnOptionsOnly: Boolean = false
    ) : PersistentData()

    data class Result(
        val originalTravelTypeVisual: TravelTypeVisual,
        val selectedTravelTypeVisual: TravelTypeVisual
    ) : PersistentData() {
        /**
         * True when the selection did not change, so the receiver can ignore such a result.
         */
        fun isEmpty() = originalTravelTypeVisual == selectedTravelTypeVisual
    }
}
