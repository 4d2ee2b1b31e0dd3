/*
 * Applies a passengers-and-bags picker result to the travel params engine, then rebroadcasts that
 * result to collectors.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PassengersBagsDataSource internal constructor(
    private val travelParamsEngine: ITravelParamsEngine
) {
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails, and a slow collector only
     * misses older results.
     */
    private val _result = MutableSharedFlow<IPassengersBagsPickerNavContracts.Result>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val result: SharedFlow<IPassengersBagsPickerNavContracts.Result> = _result.asSharedFlow()

    fun onNewResult(result: IPassengersBagsPickerNavContracts.Result) {
        val standardSearch = travelParamsEngine.travelParams
        // Replaces only the cabin class, mixed classes, passenger counts and bag counts; all other
        // params keep their values.
        travelParamsEngine.travelParams = standardSearch.copy(
            cabinClass = result.selectedCabinClass,
            mixedCabinClasses = result.mixedCabinClasses,
            adultsCount = result.adultsCount,
            childrenCount = result.childrenCount,
            infantsCount = result.infantsCount,
            cabinBagsCount = result.cabinBagsCount,
            checkedBagsCount = result.checkedBagsCount
        )
        // Emitted after the engine update, so collectors that read travelParams see the new
        // values.
        _result.tryEmit(result)
    }
}
