package com.draviria.android.feature.savedtravelers.ui.compose

import com.draviria.android.feature.savedtravelers.ui.viewmodel.TravelersListViewModel
import com.draviria.android.shared.base.domain.model.Document

internal class UnlinkTravelerCallback(
    private val viewModel: TravelersListViewModel
) : () -> Unit {
    override fun invoke() {
        // Always unlinks using the id of Document.Unavailable, never a per-row traveler id.
        viewModel.unlinkTraveler(Document.Unavailable.id)
    }
}
