/*
 * Backs a seat-count range picker whose state takes its starting from/to counts from the argument
 * tag and then tracks the counts the user picks. When the view binds, it gets fixed bounds of 2 to
 * 12, the current selection, a summary label and the boundary titles, and the save button
 * visibility is computed. A range change updates the counts and the label, while the save button
 * is only rechecked when onPriceRangeChangeSettled is called. Saving completes with a SeatsTag
 * built from the current counts, and closing completes with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.viewmodel.SeatsTag
import com.draviria.android.search.picker.ISeatsTagPickerView
import com.skypicker.main.R
import org.koin.core.component.inject
import timber.log.Timber

class SeatsTagPickerViewModel :
    BaseCarsTagPickerViewModel<ISeatsTagPickerView, SeatsTagPickerViewModel.Result, SeatsTagPickerViewModel.Arguments, SeatsTagPickerViewModel.State>() {

    private val resources: ResourcesHelper by inject()

    /**
     * The initial counts never change after construction, and the current counts are compared
     * against them to decide whether saving makes sense.
     */
    class State(arguments: Arguments) : PersistentData() {
        val initCountFrom = arguments.seatsTag.countFrom
        val initCountTo = arguments.seatsTag.countTo
        var currentCountFrom = initCountFrom
        var currentCountTo = initCountTo

        val isSaveButtonVisible = ObservableBoolean(false)
    }

    override fun onBindView(view: ISeatsTagPickerView) {
        Timber.d("onBindView()")

        super.onBindView(view)
        with(view) {
            // Seats range offered by the picker is 2..12
            setAbsoluteMinMaxSeats(2, 12)
            // Pushes the current counts rather than the initial ones, so binding the view again
            // keeps what the user already picked.
            setSelectedCounts(state.currentCountFrom, state.currentCountTo)
        }
        updateTitles()
        setTitlesForBoundaries()
        setSaveButtonVisibility()
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    override fun onSave() {
        Timber.d("onSave()")
        // The result carries the current counts even when they equal the initial ones.
        complete(Result(tag = SeatsTag(state.currentCountFrom, state.currentCountTo)))
    }

    override fun onClose() {
        Timber.d("onClose()")
        // Closing returns the default tag with isEmpty set to true, which marks that nothing was
        // chosen.
        complete(Result(isEmpty = true))
    }

    fun onSeatsCountRangeChanged(fromCount: Int, toCount: Int) {
        Timber.d("onSeatsCountRangeChanged(): fromCount: %s, toCount: %s", fromCount, toCount)
        // Save visibility is not updated here, so dragging only refreshes the label until the
        // settle callback runs.
        state.currentCountFrom = fromCount
        state.currentCountTo = toCount
        updateTitles()
    }

    fun onPriceRangeChangeSettled() {
        setSaveButtonVisibility()
    }

    private fun updateTitles() {
        Timber.d("updateTitles()")
        // The values 2 and 12 match the bounds set in onBindView, and a count sitting on a bound
        // is treated as unrestricted.
        val isPriceFromDefault = state.currentCountFrom == 2
        val isPriceToDefault = state.currentCountTo == 12

        view?.setSelectedCount(getFormattedLabel(isPriceFromDefault, isPriceToDefault))
    }

    private fun getFormattedLabel(isPriceFromDefault: Boolean, isPriceToDefault: Boolean): String {
        Timber.d("getFormattedLabel(): isPriceFromDefault: %s, isPriceToDefault: %s", isPriceFromDefault, isPriceToDefault)
        // With from 4 and to 12 the label is the from-any string with 4. With from 2 and to 8 the
        // label falls to the last branch and shows both counts, because no branch handles a
        // default lower bound with a custom upper bound.
        return when {
            isPriceFromDefault && isPriceToDefault -> resources.getString(R.string.mobile_car_rent_search_filter_seats_any)
            !isPriceFromDefault && isPriceToDefault -> resources.getString(R.string.mobile_car_rent_search_filter_seats_count_from_any, state.currentCountFrom)
            else -> resources.getString(R.string.mobile_car_rent_search_filter_seats_count_from_count_to, state.currentCountFrom, state.currentCountTo)
        }
    }

    private fun setTitlesForBoundaries() {
        Timber.d("setTitlesForBoundaries()")

        view?.setCountFrom(2.toString())
        view?.setCountTo(12.toString())
    }

    private fun setSaveButtonVisibility() {
        Timber.d("setSaveButtonVisibility()")

        // With an initial range of 2..12 and a current range of 3..12 the button shows. Moving
        // back to 2..12 hides it again.
        state.isSaveButtonVisible.set(state.initCountFrom != state.currentCountFrom || state.initCountTo != state.currentCountTo)
    }

    class Arguments(
        val seatsTag: SeatsTag = defaultSeatsTag
    ) : PersistentData()

    class Result(
        tag: SeatsTag = defaultSeatsTag,
        isEmpty: Boolean = false
    ) : BaseCarsTagPickerViewModel.CarsTagResult<SeatsTag>(tag, isEmpty)

    companion object {
        /**
         * A single default instance backs the defaults of both Arguments and Result.
         */
        private val defaultSeatsTag = SeatsTag()
    }
}
