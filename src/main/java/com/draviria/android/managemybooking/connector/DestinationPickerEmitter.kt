/*
 * Write-only side of the channel that carries destination picker results.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel

interface DestinationPickerEmitter {
    fun emitResult(result: DestinationPickerViewModel.Result)
}
