package com.draviria.android.feature.savedtravelers.ui.connector

import com.draviria.android.feature.database.savedtravelers.ITraveler
import kotlinx.coroutines.flow.Flow

/**
 * Where a screen that opened the traveller editor learns what was saved; results are not replayed.
 */
interface SaveTravelerObserver {
    val result: Flow<Result>

    sealed interface Result {
        data class Insert(val traveler: ITraveler) : Result
        data class Update(val traveler: ITraveler) : Result
        data class Delete(val travelerId: String) : Result
    }
}
