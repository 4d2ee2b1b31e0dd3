/*
 * Declares the sending side of the days-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel

interface DaysTagPickerEmitter {
    fun emit(result: DaysTagPickerViewModel.Result)
}
