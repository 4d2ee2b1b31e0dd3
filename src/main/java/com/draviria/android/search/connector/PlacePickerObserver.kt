/*
 * Declares the callback-based receiving side of the place picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.placepicker.viewmodel.PlacePickerViewModel

interface PlacePickerObserver {
    fun observe(onResult: (PlacePickerViewModel.Result) -> Unit)
}
