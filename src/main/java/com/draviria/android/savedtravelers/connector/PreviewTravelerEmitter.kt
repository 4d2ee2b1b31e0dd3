/*
 * Producer-side contract for publishing preview results to listeners.
 */
package com.draviria.android.savedtravelers.connector

import com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel

interface PreviewTravelerEmitter {

    fun emitResult(result: SavedTravelersPreviewViewModel.Result)
}
