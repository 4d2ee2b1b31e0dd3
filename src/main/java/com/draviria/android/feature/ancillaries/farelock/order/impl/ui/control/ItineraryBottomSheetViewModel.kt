/*
 * Exposes fare-lock details from the use case as a state flow for the itinerary bottom sheet and
 * forwards the sheet's display event to the event tracker.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ItineraryBottomSheetViewModel(
    getFareLockWithDetailsUseCase: GetFareLockWithDetailsUseCase,
    private val fareLockEventTracker: FareLockEventTracker
) : ComposeViewModel() {
    /**
     * The use case's flow passes through distinctUntilChanged, so a value equal to the previous
     * one is dropped before it reaches stateIn, which is given null.
     */
    val fareLockDetails: StateFlow<FareLockDetails?> = getFareLockWithDetailsUseCase()
        .distinctUntilChanged()
        .stateIn(null)

    fun trackItineraryDetailDisplayed() = fareLockEventTracker.trackItineraryDetailDisplayedEvent()
}
