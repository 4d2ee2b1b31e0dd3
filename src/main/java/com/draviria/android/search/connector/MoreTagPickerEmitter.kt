/*
 * Declares the sending side of the more-tag picker result.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.MoreTagPickerViewModel

interface MoreTagPickerEmitter {
    fun emit(result: MoreTagPickerViewModel.Result)
}
