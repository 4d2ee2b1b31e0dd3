/*
 * Write side of the baggage picker result channel, implemented by BaggagePickerConnector.
 */
package com.draviria.android.baggage.connector

import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel

interface BaggagePickerEmitter {
    fun emitResult(result: BaggagePickerViewModel.Result)
}
