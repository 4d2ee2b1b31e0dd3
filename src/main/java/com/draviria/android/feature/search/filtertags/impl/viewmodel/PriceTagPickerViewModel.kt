/*
 * Supplies the price tag picker with its Arguments and with an upper price bound converted from
 * euros into the selected currency.
 */
package com.draviria.android.feature.search.filtertags.impl.viewmodel

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.search.filtertags.api.domain.PriceTag
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlin.math.roundToInt

class PriceTagPickerViewModel(private val currencyHelper: ICurrencyHelper) : ComposeViewModel() {

    /**
     * Defaults to a new PriceTag() so the picker can be opened without an existing selection.
     */
    data class Arguments(val priceTag: PriceTag = PriceTag()) : PersistentData

    // Upper price limit of 3000 EUR, converted to the currently selected currency.
    val maxValueInProvidedCurrency: Int by lazy {
        // Thanks to lazy this runs once on first access, so a later currency change leaves the
        // bound unchanged.
        val code = currencyHelper.currencyState.value.first.code
        // roundToInt goes to the nearest whole number, e.g. 3241.6 becomes 3242.
        currencyHelper.convertEuroToProvided(3000.0, code).roundToInt()
    }
}
