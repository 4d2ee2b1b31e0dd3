/*
 * Declares the callback-based receiving side of the duration-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.DurationTagPickerViewModel

interface DurationTagPickerObserver {
    fun observe(onResult: (DurationTagPickerViewModel.Result) -> Unit)
}
