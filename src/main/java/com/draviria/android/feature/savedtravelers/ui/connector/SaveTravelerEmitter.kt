package com.draviria.android.feature.savedtravelers.ui.connector

/**
 * The traveller screens report a saved, updated or deleted traveller here.
 */
interface SaveTravelerEmitter {
    fun emitResult(result: SaveTravelerObserver.Result)
}
