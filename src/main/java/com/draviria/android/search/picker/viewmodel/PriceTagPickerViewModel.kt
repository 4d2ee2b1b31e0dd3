/*
 * Backs a price range picker. It reads a starting PriceTag from its arguments, keeps the chosen
 * bounds in a State, and converts slider positions to prices with a quadratic mapping. Each slider
 * callback rewrites that state and pushes a fresh Visual from PriceTagPickerVisualFactory. Only a
 * settled drag also recomputes whether the save button shows. Saving sends the range through the
 * emitter as a Result and then finishes the view, while closing only finishes it.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateProperty
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.search.connector.PriceTagPickerEmitter
import com.draviria.android.search.travelresults.model.tag.PriceTag
import kotlin.math.sqrt
import timber.log.Timber

class PriceTagPickerViewModel(
        state: SavedStateHandle,
        private val emitter: PriceTagPickerEmitter,
        private val visualFactory: PriceTagPickerVisualFactory
) : BaseViewModel<PriceTagPickerViewModel.Arguments>(state) {

    companion object {
        private val defaultPriceTag = PriceTag()
    }

    class Arguments(val priceTag: PriceTag = defaultPriceTag) : PersistentData()
    class Result(tag: PriceTag = defaultPriceTag) : TagResult<PriceTag>(tag)
    /**
     * The current bounds change on every slider move. The init bounds stay fixed and are the
     * baseline for the save button check.
     */
    class State private constructor(var currentPriceFrom: Int,
                                    var currentPriceTo: Int,
                                    val initPriceFrom: Int,
                                    val initPriceTo: Int) : PersistentData() {
        companion object {
            // The slider position maps quadratically onto the price
            fun toPrice(value: Int) = (value * value) / 3000

            /**
             * Inverse of toPrice, truncated: price 3000 gives sqrt(9000000) = 3000, and price 100
             * gives about 547.7, so 547.
             */
            fun toRangeValue(price: Int) = sqrt((price * 3000).toDouble()).toInt()

            /**
             * Snaps a price to one the slider can produce. For example, 100 becomes 547 and then
             * 547*547/3000 = 99, so the baseline matches what onPriceRangeChanged writes for that
             * position.
             */
            private fun initPrice(price: Int) = toPrice(toRangeValue(price))

            fun create(arguments: PriceTagPickerViewModel.Arguments) = State(
                    currentPriceFrom = arguments.priceTag.priceFrom,
                    currentPriceTo = arguments.priceTag.priceTo,
                    initPriceFrom = initPrice(arguments.priceTag.priceFrom),
                    initPriceTo = initPrice(arguments.priceTag.priceTo))
        }
    }

    data class Visual(val minPrice: Int,
                      val maxPrice: Int,
                      val absoluteMinValueLabel: String,
                      val absoluteMaxValueLabel: String,
                      val priceRangeText: String,
                      val selectedMinValue: Int,
                      val selectedMaxValue: Int)


    override fun createDefaultArguments() = Arguments()

    /**
     * The default is built from the arguments, and the slider callbacks then mutate its fields in
     * place.
     */
    var pickerState: PriceTagPickerViewModel.State by stateProperty(defaultValue = PriceTagPickerViewModel.State.create(arguments))

    val visual: LiveData<PriceTagPickerViewModel.Visual> by liveData(visualFactory.create(pickerState))

    val isSaveButtonVisible: LiveData<Boolean> by liveData(false)

    fun onSave() {
        Timber.d("onSave()")
        save()
    }

    fun onClose() {
        Timber.d("onClose()")
        close()
    }

    /**
     * Takes slider positions, not prices: positions 1000 and 3000 become prices 333 and 3000. The
     * save button is left as it was.
     */
    fun onPriceRangeChanged(rangeFrom: Int, rangeTo: Int) {
        Timber.d("onSeatsCountRangeChanged(): fromPrice: %s, toPrice: %s", rangeFrom, rangeTo)
        pickerState.currentPriceFrom = PriceTagPickerViewModel.State.toPrice(rangeFrom)
        pickerState.currentPriceTo = PriceTagPickerViewModel.State.toPrice(rangeTo)
        Timber.d("onSeatsCountRangeChanged(): fromPriceEur: %s, toPriceEur: %s", pickerState.currentPriceFrom, pickerState.currentPriceTo)

        emitVisual()
    }

    /**
     * Runs when a drag ends. This is the only path that recomputes save button visibility.
     */
    fun onPriceRangeChangeSettled(rangeFrom: Int, rangeTo: Int) {
        onPriceRangeChanged(rangeFrom, rangeTo)
        emitVisual()
        emitButtonsVisibility()
    }

    /**
     * The emitter receives the current bounds before the view is finished.
     */
    private fun save() {
        emitter.emitResult(PriceTagPickerViewModel.Result(PriceTag(pickerState.currentPriceFrom, pickerState.currentPriceTo)))
        close()
    }

    private fun close() {
        setViewState(ViewState.Finished)
    }

    private fun emitVisual() {
        visual.setValue(visualFactory.create(pickerState))
    }

    private fun emitButtonsVisibility() {
        isSaveButtonVisible.setValue(visualFactory.isSaveButtonVisible(pickerState))
    }
}
