/*
 * Producer-side contract for publishing add-traveler results to listeners.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel

interface AddTravelerEmitter {

    fun emitResult(result: SavedTravelersAddTravelerViewModel.Result)
}
