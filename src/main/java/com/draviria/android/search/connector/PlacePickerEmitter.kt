/*
 * Declares the sending side of the place picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel

interface PlacePickerEmitter {
    fun emit(result: PlacePickerViewModel.Result)
}
