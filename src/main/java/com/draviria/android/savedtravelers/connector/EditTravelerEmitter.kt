/*
 * Producer-side contract for publishing edit-details results to listeners.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel

interface EditTravelerEmitter {

    fun emitResult(result: SavedTravelersEditDetailsViewModel.Result)
}
