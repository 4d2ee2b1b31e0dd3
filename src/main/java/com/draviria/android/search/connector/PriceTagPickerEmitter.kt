/*
 * Declares the sending side of the price-tag picker result channel.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel

interface PriceTagPickerEmitter {
    fun emitResult(result: PriceTagPickerViewModel.Result)
}
