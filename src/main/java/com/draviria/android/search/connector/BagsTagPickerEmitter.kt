/*
 * Declares the sending side of the bag-picker result channel.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel

interface BagsTagPickerEmitter {
    fun emitResult(result: BagsTagPickerViewModel.Result)
}
