/*
 * Relays banner data: values passed to emit reach the current collectors of trueHiddenCitiesData
 * through one shared flow.
 */
package com.draviria.android.feature.truehiddencities.banner

import com.draviria.android.feature.truehiddencities.contract.TrueHiddenCitiesData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TrueHiddenCitiesBannerConnector: TrueHiddenCitiesBannerEmitter, TrueHiddenCitiesBannerObserver {
    private val _trueHiddenCitiesBannerDataSharedFlow: MutableSharedFlow<TrueHiddenCitiesData> = MutableSharedFlow(extraBufferCapacity = 1)
    override val trueHiddenCitiesData: Flow<TrueHiddenCitiesData> = _trueHiddenCitiesBannerDataSharedFlow.asSharedFlow()

    override fun emit(trueHiddenCitiesData: TrueHiddenCitiesData) {
        // There is no replay, so a value emitted while nobody collects is lost. When the buffer is
        // full, tryEmit returns false, and that result is ignored.
        _trueHiddenCitiesBannerDataSharedFlow.tryEmit(trueHiddenCitiesData)
    }
}
