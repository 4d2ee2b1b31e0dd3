/*
 * Declares the sending side of the passengers-and-bags picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel

interface PassengersBagsPickerEmitter {
    fun emit(result: PassengersBagsPickerViewModel.Result)
}
