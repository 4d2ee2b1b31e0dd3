/*
 * Declares the sending side of the travel-form result channel.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel

interface ModifyJourneyPickerEmitter {
    fun emitResult(result: TravelFormViewModel.Result)
}
