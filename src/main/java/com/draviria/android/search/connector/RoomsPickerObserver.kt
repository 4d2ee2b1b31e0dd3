/*
 * Lets a caller register a callback for the next simple place picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacePickerViewModel

interface RoomsPickerObserver {

    fun observeSimplePlacePicker(onResult: (SimplePlacePickerViewModel.Result) -> Unit)
}
