/*
 * Declares the callback-based receiving side of the passengers-and-bags picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel

interface PassengersBagsPickerObserver {
    fun observe(onResult: (PassengersBagsPickerViewModel.Result) -> Unit)
}
