/*
 * A no-argument callback that, when called, tells the view model to track that stopping
 * co-traveler sharing was canceled.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel

internal class TrackStopSharingCallback(
    private val viewModel: TravelersListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackStopSharingCoTravelerCanceled()
    }
}
