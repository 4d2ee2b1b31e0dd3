package com.draviria.android.feature.savedtravelers.ui.connector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the traveller screens' results to the observers collecting at that moment.
 */
internal class SaveTravelerConnector : SaveTravelerObserver, SaveTravelerEmitter {

    private val results = MutableSharedFlow<SaveTravelerObserver.Result>(extraBufferCapacity = 1)

    override val result: Flow<SaveTravelerObserver.Result> = results.asSharedFlow()

    override fun emitResult(result: SaveTravelerObserver.Result) {
        results.tryEmit(result)
    }
}
