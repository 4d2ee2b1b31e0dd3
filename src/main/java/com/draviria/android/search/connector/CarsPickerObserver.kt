/*
 * Declares the car-search receiving side, which takes a simple place picker result through a
 * callback.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel

interface CarsPickerObserver {
    fun observeSimplePlacePicker(onResult: (SimplePlacePickerViewModel.Result) -> Unit)
}
