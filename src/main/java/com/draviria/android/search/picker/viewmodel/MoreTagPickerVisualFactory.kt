/*
 * Copies the two toggle flags and the Save visibility from a picker State into an immutable
 * Visual, field for field.
 */
package com.draviria.android.search.picker.viewmodel

class MoreTagPickerVisualFactory {

    fun create(pickerState: MoreTagPickerViewModel.State) = MoreTagPickerViewModel.Visual(
        isReturnFromDifferentAirportChecked = pickerState.isReturnFromDifferentAirportChecked,
        isReturnToDifferentAirportChecked = pickerState.isReturnToDifferentAirportChecked,
        isSaveButtonVisible = pickerState.visualIsSaveButtonVisible
    )
}
