/*
 * Contract for holding the current TravelParams and publishing them as a Loading or Loaded
 * StateFlow, with a suspending hook for work after the first load.
 */
package com.draviria.android.feature.search.travelparams.api

import kotlinx.coroutines.flow.StateFlow

interface ITravelParamsEngine {
    var travelParams: TravelParams
    val travelParamsState: StateFlow<State>

    suspend fun runAfterFirstLoaded(block: () -> Unit)

    sealed class State {
        object Loading : State()
        data class Loaded(val travelParams: TravelParams) : State()
    }
}
