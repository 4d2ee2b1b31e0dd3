/*
 * Backs the travelers sheet. It exposes fare lock details as a state flow, forwards a changed
 * adult count to the update use case and logs the change. It also logs separately when the
 * travelers modal is displayed.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFareLockWithDetailsUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IUpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.shared.ui.compose.ComposeViewModel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FareLockTravelersSheetViewModel(
    getFareLockWithDetailsUseCase: GetFareLockWithDetailsUseCase,
    private val updateAdultCountUseCase: IUpdateAdultCountUseCase,
    private val fareLockEventTracker: FareLockEventTracker,
) : ComposeViewModel() {

    /**
     * Repeated equal details are dropped, and the flow holds null before the first emission.
     */
    val fareLockDetails: StateFlow<FareLockDetails?> =
        getFareLockWithDetailsUseCase()
            .distinctUntilChanged()
            .stateIn(null)

    /**
     * Only the adult count reaches the use case; the full passenger counts and the caller-supplied
     * price go to the tracker.
     */
    fun onTravellersCountsChanged(passengerCounts: PassengerCounts, price: Price) {
        updateAdultCountUseCase(passengerCounts.adultCount)
        fareLockEventTracker.trackTravelersChanged(newPassengerCounts = passengerCounts, price = price)
    }

    fun trackChangeTravelersCountModalDisplayed() =
        fareLockEventTracker.trackChangeTravelersCountModalDisplayedEvent()
}
