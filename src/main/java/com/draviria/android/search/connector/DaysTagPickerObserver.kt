/*
 * Declares the callback-based receiving side of the days-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.DaysTagPickerViewModel

interface DaysTagPickerObserver {
    fun observe(onResult: (DaysTagPickerViewModel.Result) -> Unit)
}
