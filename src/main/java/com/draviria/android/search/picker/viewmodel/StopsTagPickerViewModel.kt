/*
 * Picker view model for the stops filter. Its state holds the chosen stops value, seeded from the
 * incoming StopsTag, and the view is bound from it as one flag per option. Picking a different
 * option stores it and completes with a new StopsTag. Picking the current option, or closing,
 * completes with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.search.picker.IStopsTagPickerView
import com.draviria.android.search.travelresults.model.tag.StopsTag
import timber.log.Timber

class StopsTagPickerViewModel : BaseTagPickerViewModel<IStopsTagPickerView, StopsTagPickerViewModel.Result, StopsTagPickerViewModel.Arguments,
    StopsTagPickerViewModel.State>() {

    companion object {
        private val defaultStopsTag = StopsTag()
    }

    override fun onBindView(view: IStopsTagPickerView) {
        Timber.d("onBindView()")
        super.onBindView(view)
        // The flags follow the order any, nonstop, up to 1, up to 2, and at most one of them is
        // true.
        view.setStops(
            state.currentStops == StopsTag.Stops.ANY,
            state.currentStops == StopsTag.Stops.NONSTOP,
            state.currentStops == StopsTag.Stops.UP_TO_1,
            state.currentStops == StopsTag.Stops.UP_TO_2
        )
    }

    override fun createDefaultArguments(): Arguments = Arguments()

    override fun createDefaultState(arguments: Arguments): State = State(arguments)

    override fun onSave() {
        Timber.d("onSave()")
        complete(Result(StopsTag(state.currentStops)))
    }

    override fun onClose() {
        Timber.d("onClose()")
        complete(Result(isEmpty = true))
    }

    /**
     * Selecting completes the picker at once; there is no separate confirm step.
     */
    fun onStopsSelected(stops: StopsTag.Stops) {
        Timber.d("onStopsSelected(): stops: %s", stops)
        if (state.currentStops == stops) {
            // No change; close
            onClose()
        } else {
            // Change; update state and save
            state.currentStops = stops
            onSave()
        }
    }

    class Arguments(val stopsTag: StopsTag = defaultStopsTag) : PersistentData()
    class State(arguments: Arguments) : PersistentData() {
        var currentStops: StopsTag.Stops = arguments.stopsTag.stops
    }

    class Result(tag: StopsTag = defaultStopsTag, isEmpty: Boolean = false) : TagResult<StopsTag>(tag, isEmpty)
}
