package com.draviria.android.feature.savedtravelers.ui.compose

import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel

internal class UnlinkTravelerCallback(
    private val viewModel: TravelersListViewModel,
    private val travelerId: String
) : () -> Unit {
    override fun invoke() {
        // Unlinks the traveler whose row asked to stop sharing.
        viewModel.unlinkTraveler(travelerId)
    }
}
