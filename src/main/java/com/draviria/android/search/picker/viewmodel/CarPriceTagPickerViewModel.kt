/*
 * Drives a car price-range picker in which the view shows a slider from 0 to 3000 and slider
 * positions are squared into euro prices held in State, starting from the tag passed in Arguments.
 * onBindView maps the stored euros back to slider positions and pushes labels and save-button
 * state to the view. onPriceRangeChanged stores converted prices and refreshes the label, and
 * onPriceRangeChangeSettled re-evaluates whether saving is offered. onSave completes with the
 * current range, while onClose completes with an empty result.
 */
package com.draviria.android.search.picker.viewmodel

import androidx.databinding.ObservableBoolean
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.cars.viewmodel.CarPriceTag
import com.draviria.android.search.picker.ICarPriceTagPickerView
import com.skypicker.main.R
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CarPriceTagPickerViewModel : BaseCarsTagPickerViewModel<ICarPriceTagPickerView, CarPriceTagPickerViewModel.Result, CarPriceTagPickerViewModel.Arguments, CarPriceTagPickerViewModel.State>() {

    companion object {
        /**
         * Shared fallback tag for Arguments and Result when none is given.
         */
        private val defaultPriceTag = CarPriceTag()
    }

    private val currencyHelper by inject<ICurrencyHelper>()
    private val resources by inject<ResourcesHelper>()

    /**
     * Conversion of price in euros to relative range [0, 3000].
     * Less beneficial price range ie. higher prices are represented in more condensed range.
     */
    private val conversion = object {

        // Slider position to euros, with integer division truncating: 1500 gives 2250000 / 3000 =
        // 750, and 0 and 3000 map to themselves.
        fun direct(x: Int) = x * x / 3000

        // Euros back to slider position, truncated: 750 gives sqrt(2250000) = 1500, but slider 100
        // maps to 3 euros and back to sqrt(9000), about 94, so round trips can drift by a few
        // steps.
        fun inverse(y: Int) = sqrt((3000 * y).toDouble()).toInt()
    }

    override fun onBindView(view: ICarPriceTagPickerView) {
        Timber.d("onBindView()")
        super.onBindView(view)

        // The bounds are slider positions, the domain of conversion.direct, not euros.
        view.setAbsoluteMinMaxPrices(0, 3000)
        // State holds euros, so they are mapped to slider positions before being shown.
        view.setSelectedPrices(conversion.inverse(state.currentPriceFrom), conversion.inverse(state.currentPriceTo))
        updateTitles()
        setTitlesForBoundaries()
        setSaveButtonVisibility()
    }

    override fun createDefaultArguments() = Arguments()

    override fun createDefaultState(arguments: Arguments) = State(arguments)

    override fun onSave() {
        Timber.d("onSave()")
        complete(Result(CarPriceTag(state.currentPriceFrom, state.currentPriceTo), false))
    }

    override fun onClose() {
        Timber.d("onClose()")
        complete(Result(isEmpty = true))
    }

    fun onPriceRangeChanged(fromPrice: Int, toPrice: Int) {
        Timber.d("onPriceRangeChanged(): fromPrice: %s, toPrice: %s", fromPrice, toPrice)
        // Incoming values are slider positions and are stored as euros.
        state.currentPriceFrom = conversion.direct(fromPrice)
        state.currentPriceTo = conversion.direct(toPrice)
        Timber.d("onPriceRangeChanged(): fromPriceEur: %s, toPriceEur: %s", state.currentPriceFrom, state.currentPriceTo)
        // Save visibility is not recomputed here, only when the change settles.
        updateTitles()
    }

    fun onPriceRangeChangeSettled() {
        setSaveButtonVisibility()
    }

    private fun updateTitles() {
        Timber.d("updateTitles()")
        // A bound counts as open at 0 euros below or 3000 euros above, the endpoints of the
        // conversion.
        val text = getFormattedLabel(state.currentPriceFrom == 0, state.currentPriceTo == 3000)
        view?.setSelectedPrice(text)
    }

    private fun getFormattedLabel(isPriceFromDefault: Boolean, isPriceToDefault: Boolean): String {
        Timber.d("getFormattedLabel(): isPriceFromDefault: %s, isPriceToDefault: %s", isPriceFromDefault, isPriceToDefault)

        // A lower bound of 0 with an upper bound below 3000 falls to the last branch, so 0 and 750
        // show a from-to label starting at 0. That branch shows the lower price converted and
        // rounded to a whole number, and the upper price formatted.
        return when {
            isPriceFromDefault && isPriceToDefault -> resources.getString(R.string.mobile_car_rent_search_filter_price_any)                  // Any price
            !isPriceFromDefault && isPriceToDefault -> resources.getString(R.string.mobile_car_rent_search_filter_price_price_from_any, currencyHelper.formatInSelected(state.currentPriceFrom.toDouble()))        // From 15 EUR
            else -> resources.getString(R.string.mobile_car_rent_search_filter_price_from_price_to, currencyHelper.convertEuroToSelected(state.currentPriceFrom.toDouble()).roundToInt(), currencyHelper.formatInSelected(state.currentPriceTo.toDouble()))                        // From 15 EUR to 30 EUR
        }
    }

    private fun convertCurrentPriceToConvertedString(currentPrice: Int): String {
        val formattedPrice = currencyHelper.convertEuroToSelected(currentPrice.toDouble()).roundToInt()
        return formattedPrice.toString()
    }

    private fun setTitlesForBoundaries() {
        Timber.d("setTitlesForBoundaries()")

        view?.setPriceFrom(0.toString())                                                    // Left boundary
        // The right label is the 3000 euro ceiling converted to the selected currency and rounded.
        val rightBoundaryValue = convertCurrentPriceToConvertedString(3000)      // Right boundary
        view?.setPriceTo(rightBoundaryValue)
    }

    private fun setSaveButtonVisibility() {
        Timber.d("setSaveButtonVisibility()")
        // Saving is offered once either bound differs from the opening values, and moving both
        // back hides it again.
        state.isSaveButtonVisible.set(state.initPriceFrom != state.currentPriceFrom || state.initPriceTo != state.currentPriceTo)
    }

    class Arguments(val priceTag: CarPriceTag = defaultPriceTag) : PersistentData()

    /**
     * Initial values are fixed at creation, while the current values follow the slider and are
     * what onSave returns.
     */
    class State(arguments: Arguments) : PersistentData() {
        val initPriceFrom = arguments.priceTag.priceFrom
        val initPriceTo = arguments.priceTag.priceTo

        var currentPriceFrom = initPriceFrom
        var currentPriceTo = initPriceTo

        /**
         * Starts hidden and is set only by setSaveButtonVisibility.
         */
        val isSaveButtonVisible = ObservableBoolean(false)
    }

    /**
     * isEmpty marks a close without a choice, and onClose passes true with the default tag.
     */
    class Result(tag: CarPriceTag = defaultPriceTag, isEmpty: Boolean = false) : CarsTagResult<CarPriceTag>(tag, isEmpty)
}
