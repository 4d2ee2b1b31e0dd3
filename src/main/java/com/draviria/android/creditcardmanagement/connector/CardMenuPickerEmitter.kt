/*
 * The write side of the card-menu picker result channel; CardMenuPickerConnector pushes each
 * result to its subscribers.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel

interface CardMenuPickerEmitter {
    fun emitResult(result: CardMenuPickerViewModel.Result)
}
