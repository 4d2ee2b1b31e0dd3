/*
 * Declares the sending side of the duration-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel

interface DurationTagPickerEmitter {
    fun emit(result: DurationTagPickerViewModel.Result)
}
