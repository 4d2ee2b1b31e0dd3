/*
 * Backs a screen where the user toggles two return-airport options and then saves or closes.
 * pickerState is seeded from the opening arguments through State.create. Each toggle event writes
 * into that state, recomputes whether Save is shown, and pushes a fresh Visual, built by the
 * visual factory, into the observable visual. Saving wraps the current flags in a MoreTag inside a
 * Result, hands it to the emitter and then finishes the view state, while closing only finishes.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.MoreTagPickerEmitter
import com.draviria.android.search.travelresults.model.tag.MoreTag

class MoreTagPickerViewModel(
    state: SavedStateHandle,
    private val moreTagPickerEmitter: MoreTagPickerEmitter,
    private val visualFactory: MoreTagPickerVisualFactory
) : BaseViewModel<MoreTagPickerViewModel.Arguments>(state) {

    /**
     * Defaults to a copy of the argument flags with Save hidden, so arguments must already be
     * available when this initializer runs.
     */
    val pickerState by stateProperty(defaultValue = State.create(arguments))
    /**
     * Starts from a Visual of the initial state, and emitVisual pushes each later value after a
     * toggle.
     */
    val visual: LiveData<Visual> by liveData(visualFactory.create(pickerState))

    override fun createDefaultArguments(): Arguments = Arguments()

    // region EVENTS

    fun onSave() {
        save()
    }

    fun onClose() {
        close()
    }

    fun onReturnFromDifferentAirportChanged(isChecked: Boolean) {
        setReturnFromDifferentAirportChanged(isChecked)
    }

    fun onReturnToDifferentAirportChanged(isChecked: Boolean) {
        setReturnToDifferentAirportChanged(isChecked)
    }

    // endregion

    // region LOGIC

    private fun setReturnFromDifferentAirportChanged(isChecked: Boolean) {
        pickerState.isReturnFromDifferentAirportChecked = isChecked
        // The flag is written before the Save check, and both happen before emitVisual, so the
        // published Visual shows the new flag together with its matching Save visibility.
        setSaveButtonVisibility()
        emitVisual()
    }

    private fun setReturnToDifferentAirportChanged(isChecked: Boolean) = with(pickerState) {
        pickerState.isReturnToDifferentAirportChecked = isChecked
        setSaveButtonVisibility()
        emitVisual()
    }

    // Save is offered only when the choice differs from the one the picker was opened with
    private fun setSaveButtonVisibility() {
        // Compares against the arguments, not the previous state. If the picker opens with both
        // flags off, turning the first on shows Save, and turning it off again hides Save because
        // both flags match the arguments once more.
        pickerState.visualIsSaveButtonVisible =
            arguments.moreTag.isReturnFromDifferentAirportChecked != pickerState.isReturnFromDifferentAirportChecked
            || arguments.moreTag.isReturnToDifferentAirportChecked != pickerState.isReturnToDifferentAirportChecked
    }

    /**
     * Builds a new Visual from the mutable state on every call, since Visual is a data class of
     * vals and cannot be updated in place.
     */
    private fun emitVisual() = visual.setValue(visualFactory.create(pickerState = pickerState))

    private fun save() {
        // The emitted tag comes from the state's flags, not from the arguments, so calling this
        // with no changes sends back the opening values.
        moreTagPickerEmitter.emit(
            Result(
                MoreTag(
                    isReturnFromDifferentAirport = pickerState.isReturnFromDifferentAirportChecked,
                    isReturnToDifferentAirport = pickerState.isReturnToDifferentAirportChecked
                )
            )
        )
        // Finishing only after emitting means the screen ends once the result has been handed to
        // the emitter.
        close()
    }

    fun close() {
        // Emits no result, so closing this way discards any toggles made since opening.
        setViewState(ViewState.Finished)
    }

    // endregion

    // region ARGUMENTS

    class Arguments(val moreTag: MoreTag = defaultMoreTag) : PersistentData()

    // endregion

    // region STATE

    class State(
        var isReturnFromDifferentAirportChecked: Boolean,
        var isReturnToDifferentAirportChecked: Boolean,
        var visualIsSaveButtonVisible: Boolean
    ) : PersistentData() {

        companion object {
            /**
             * Save starts hidden because a fresh state equals the arguments by construction.
             */
            fun create(arguments: Arguments): State {
                return State(
                    isReturnFromDifferentAirportChecked = arguments.moreTag.isReturnFromDifferentAirportChecked,
                    isReturnToDifferentAirportChecked = arguments.moreTag.isReturnToDifferentAirportChecked,
                    visualIsSaveButtonVisible = false
                )
            }
        }
    }

    //endregion

    // region RESULT

    class Result(tag: MoreTag = defaultMoreTag) : TagResult<MoreTag>(tag)

    // endregion

    // region VISUAL

    data class Visual(
        val isReturnFromDifferentAirportChecked: Boolean,
        val isReturnToDifferentAirportChecked: Boolean,
        val isSaveButtonVisible: Boolean
    )

    // endregion

    companion object {
        /**
         * Shared default used when Arguments or Result are built without a MoreTag.
         */
        private val defaultMoreTag = MoreTag()
    }
}
