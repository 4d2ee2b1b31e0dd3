/*
 * Receiving side of the sort tag picker result hand-off, implemented by SortTagPickerConnector.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel

interface SortTagPickerObserver {

    fun observe(onResult: (SortTagPickerViewModel.Result) -> Unit)
}
