/*
 * Car price tag picker view: it takes the absolute price bounds as ints, the from and to labels as
 * strings, and the selected price as a string or as an int range.
 */
package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

interface ICarPriceTagPickerView : IToolbarView {

    fun setAbsoluteMinMaxPrices(minPrice: Int, maxPrice: Int)

    fun setPriceFrom(priceFrom: String)

    fun setPriceTo(priceTo: String)

    fun setSelectedPrice(priceTo: String)

    fun setSelectedPrices(priceFrom: Int, priceTo: Int)
}
