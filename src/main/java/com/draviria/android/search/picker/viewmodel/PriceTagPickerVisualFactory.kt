/*
 * Turns a picker State into what the price slider screen shows and decides whether the save button
 * appears. The slider spans 0 to 3000 in slider units, and the thumbs sit at the current prices
 * mapped back through State.toRangeValue.
 */
package com.draviria.android.search.picker.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import timber.log.Timber

class PriceTagPickerVisualFactory(private val currencyHelper: ICurrencyHelper,
                                  private val resources: ResourcesHelper) {
    fun create(state: PriceTagPickerViewModel.State): PriceTagPickerViewModel.Visual {
        return PriceTagPickerViewModel.Visual(0,
                3000,
                0.toString(),
                resources.getString(R.string.mobile_search_tags_price_any),
                getFormattedLabel(state),
                PriceTagPickerViewModel.State.toRangeValue(state.currentPriceFrom),
                PriceTagPickerViewModel.State.toRangeValue(state.currentPriceTo))
    }

    /**
     * Compares against the snapped initial prices, so moving the slider back to its starting spot
     * hides the button again.
     */
    fun isSaveButtonVisible(state: PriceTagPickerViewModel.State): Boolean {
        return state.initPriceFrom != state.currentPriceFrom ||
                state.initPriceTo != state.currentPriceTo
    }

    /**
     * Prices 0 and 3000 count as open ends. Both open gives the "any" text, and an open upper end
     * gives "from - any". Every other case shows both formatted prices, including a lower bound of
     * 0 with a set upper bound.
     */
    private fun getFormattedLabel(state: PriceTagPickerViewModel.State): String {
        val isPriceFromDefault = state.currentPriceFrom == 0
        val isPriceToDefault = state.currentPriceTo == 3000
        Timber.d("getFormattedLabel(): isPriceFromDefault: %s, isPriceToDefault: %s", isPriceFromDefault, isPriceToDefault)
        return when {
            isPriceFromDefault && isPriceToDefault -> resources.getString(R.string.mobile_search_tags_price_any)
            !isPriceFromDefault && isPriceToDefault -> "${currencyHelper.formatInSelected(state.currentPriceFrom.toDouble())} - ${resources.getString(R.string.mobile_search_tags_price_any)}"
            else -> "${currencyHelper.formatInSelected(state.currentPriceFrom.toDouble())} - ${currencyHelper.formatInSelected(state.currentPriceTo.toDouble())}"
        }
    }
}
