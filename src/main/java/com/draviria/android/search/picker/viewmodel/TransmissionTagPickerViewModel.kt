/*
 * Drives a single-choice transmission picker where picking manual, automatic or any (null)
 * completes the picker at once, with no separate confirm step. State holds the current
 * transmission, seeded from the argument tag. On bind, three flags are pushed to the view.
 * Choosing the value already held closes with an empty result, and choosing a different value
 * stores it and saves a TransmissionTag.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.cars.network.Vehicle
import com.draviria.android.search.cars.viewmodel.TransmissionTag
import com.draviria.android.search.picker.ITransmissionTagPickerView

import timber.log.Timber

class TransmissionTagPickerViewModel
    : BaseCarsTagPickerViewModel<ITransmissionTagPickerView, TransmissionTagPickerViewModel.Result,
    TransmissionTagPickerViewModel.Arguments, TransmissionTagPickerViewModel.State>() {

    override fun onBindView(view: ITransmissionTagPickerView) {
        Timber.d("onBindView()")
        super.onBindView(view)
        // Null means "any", so the first flag is set when no transmission is held. For example, a
        // held AUTO gives false, false, true.
        view.setTransmission(
            state.currentTransmission == null,
            state.currentTransmission == Vehicle.Transmission.MANUAL,
            state.currentTransmission == Vehicle.Transmission.AUTO
        )
    }

    fun onAnyTransmissionSelected() {
        // Null is passed for "any", matching the null check used when binding.
        onTransmissionSelected(null)
    }

    fun onTransmissionSelected(transmission: Vehicle.Transmission?) {
        // Picking the already selected transmission closes the picker without a change
        if (state.currentTransmission == transmission) {
            onClose()
        } else {
            state.currentTransmission = transmission
            onSave()
        }
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    class Arguments(val tag: TransmissionTag = defaultTransmissionTag) : PersistentData()

    class State(arguments: Arguments) : PersistentData() {

        var currentTransmission: Vehicle.Transmission? = arguments.tag.selectedType
    }

    class Result(
        tag: TransmissionTag = defaultTransmissionTag, isEmpty: Boolean = false
    ) : CarsTagResult<TransmissionTag>(tag, isEmpty)

    override fun onClose() {
        Timber.d("onClose()")
        complete(Result(isEmpty = true))
    }

    override fun onSave() {
        Timber.d("onSave()")
        complete(Result(TransmissionTag(state.currentTransmission)))
    }

    companion object {
        /**
         * A single default tag is shared by Arguments and Result, so a missing argument and an
         * empty result both carry an empty selection.
         */
        private val defaultTransmissionTag = TransmissionTag()
    }
}
