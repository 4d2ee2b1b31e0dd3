/*
 * Sending side of the travel type picker hand-off, implemented by TravelTypePickerConnector.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.TravelTypePickerViewModel

interface TravelTypePickerEmitter {

    fun emit(result: TravelTypePickerViewModel.Result)
}
