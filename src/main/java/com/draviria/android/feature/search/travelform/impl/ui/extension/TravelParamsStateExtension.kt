/*
 * Suspends until a travel-params state flow holds a loaded state for the requested travel type,
 * then returns that state's params.
 */
package com.draviria.android.feature.search.travelform.impl.ui.extension

import com.draviria.android.feature.search.travelparams.api.ITravelParamsEngine
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * States that are not loaded, and loaded states of other travel types, are skipped; a StateFlow
 * never completes, so without a match the caller stays suspended until cancelled.
 */
suspend fun StateFlow<ITravelParamsEngine.State>.firstOfType(travelType: TravelType): TravelParams {
    return filterIsInstance<ITravelParamsEngine.State.Loaded>()
        .filter { it.travelParams.travelType == travelType }
        .first()
        .travelParams
}
