/*
 * Drives a picker for cabin and checked bag counts. The counts start from the tag passed in
 * Arguments, and plus/minus clicks change them within bounds. Each change rebuilds the Visual
 * through BagsTagPickerVisualFactory and posts it to visual. Saving wraps the counts in a Result,
 * emits it through BagsTagPickerEmitter and finishes the view, while closing finishes without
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
import com.draviria.android.search.connector.BagsTagPickerEmitter
import com.draviria.android.search.travelresults.model.tag.BagsTag

class BagsTagPickerViewModel(
    state: SavedStateHandle,
    private val emitter: BagsTagPickerEmitter,
    private val passengersFactory: PassengersBagsPickerFactory,
    private val visualFactory: BagsTagPickerVisualFactory
) : BaseViewModel<BagsTagPickerViewModel.Arguments>(state) {

    /**
     * Seeded from the incoming tag. The plus/minus handlers change this object in place and depend
     * on emitVisual to publish each change.
     */
    val pickerState by stateProperty(defaultValue = State.create(arguments))
    /**
     * Built from the same state and arguments, so while the counts still equal the incoming tag,
     * Save starts hidden.
     */
    val visual: MutableLiveData<Visual> by liveData(visualFactory.create(pickerState, arguments))

    override fun createDefaultArguments() = Arguments()

    fun onCabinBagsPlusClick() {
        addCabinBag()
    }

    fun onCabinBagsMinusClick() {
        removeCabinBag()
    }

    fun onCheckedBagsPlusClick() {
        addCheckedBag()
    }

    fun onCheckedBagsMinusClick() {
        removeCheckedBag()
    }

    fun onSave() {
        save()
    }

    fun onClose() {
        close()
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    private fun emitVisual() = visual.setValue(visualFactory.create(pickerState, arguments))

    private fun addCabinBag() {
        // The upper bound comes from the passenger counts. For example, if the factory returns 2
        // for one adult, a third plus click is ignored and no Visual is emitted.
        val maxCabinBagsCount = passengersFactory.getMaxCabinBagsCount(arguments.adultsCount, arguments.childrenCount)
        if (pickerState.cabinBagsCount < maxCabinBagsCount) {
            pickerState.cabinBagsCount++
            emitVisual()
        }
    }

    private fun removeCabinBag() {
        // Counts never drop below zero, so a minus click at 0 changes nothing and emits nothing.
        if (pickerState.cabinBagsCount > 0) {
            pickerState.cabinBagsCount--
            emitVisual()
        }
    }

    private fun addCheckedBag() {
        val maxCheckedBagsCount = passengersFactory.getMaxCheckedBagsCount(arguments.adultsCount, arguments.childrenCount)
        if (pickerState.checkedBagsCount < maxCheckedBagsCount) {
            pickerState.checkedBagsCount++
            emitVisual()
        }
    }

    private fun removeCheckedBag() {
        if (pickerState.checkedBagsCount > 0) {
            pickerState.checkedBagsCount--
            emitVisual()
        }
    }

    private fun save() {
        // Emits the current counts even when they match the original tag, and only then finishes
        // the view.
        emitter.emitResult(Result(BagsTag(pickerState.cabinBagsCount, pickerState.checkedBagsCount)))
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    /**
     * These defaults (one adult, no children, an empty 0/0 tag) are what createDefaultArguments
     * supplies.
     */
    class Arguments(
        val adultsCount: Int = 1,
        val childrenCount: Int = 0,
        val tag: BagsTag = BagsTag(0, 0)
    ) : PersistentData()

    /**
     * The private constructor routes creation through create, which copies both counts from the
     * arguments' tag.
     */
    class State private constructor(
        var cabinBagsCount: Int,
        var checkedBagsCount: Int
    ) : PersistentData() {
        companion object {
            fun create(arguments: Arguments) = State(arguments.tag.cabinBagsCount, arguments.tag.checkedBagsCount)
        }
    }

    /**
     * With no tag given, the result carries 0 cabin and 0 checked bags.
     */
    class Result(tag: BagsTag = BagsTag(0, 0)) : TagResult<BagsTag>(tag)

    data class Visual(
        val isCabinBagsVisible: Boolean,
        val cabinBagsCount: String,
        val checkedBagsCount: String,
        val isCabinBagsPlusButtonEnabled: Boolean,
        val isCabinBagsMinusButtonEnabled: Boolean,
        val isCheckedBagsPlusButtonEnabled: Boolean,
        val isCheckedBagsMinusButtonEnabled: Boolean,
        val isSaveButtonVisible: Boolean
    )
}
