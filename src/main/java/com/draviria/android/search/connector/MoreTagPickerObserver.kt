/*
 * Declares the callback-based receiving side of the more-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel

interface MoreTagPickerObserver {
    fun observe(onResult: (MoreTagPickerViewModel.Result) -> Unit)
}
