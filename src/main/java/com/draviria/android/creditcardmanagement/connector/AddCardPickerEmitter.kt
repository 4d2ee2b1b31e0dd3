/*
 * The write side of the add-card picker result channel; AddCardPickerConnector pushes each result
 * to its subscribers.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel

interface AddCardPickerEmitter {
    fun emitResult(result: AddCardPickerViewModel.Result)
}
