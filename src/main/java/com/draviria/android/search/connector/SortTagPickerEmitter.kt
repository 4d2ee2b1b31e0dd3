/*
 * Sending side of the sort tag picker result hand-off, implemented by SortTagPickerConnector.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel

interface SortTagPickerEmitter {

    fun emit(result: SortTagPickerViewModel.Result)
}
