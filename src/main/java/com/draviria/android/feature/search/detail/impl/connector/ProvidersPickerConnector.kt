/*
 * Hands a TravelProvider picked in one place to collectors of resultFlow. With one extra buffer
 * slot, tryEmit never suspends, and a value sent with no collector is dropped.
 */
package com.draviria.android.feature.search.detail.impl.connector

import com.draviria.android.feature.travelitinerary.domain.TravelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ProvidersPickerConnector {

    private val _resultFlow = MutableSharedFlow<TravelProvider>(extraBufferCapacity = 1)

    fun emit(provider: TravelProvider) {
        _resultFlow.tryEmit(provider)
    }

    val resultFlow: Flow<TravelProvider> = _resultFlow.asSharedFlow()
}
