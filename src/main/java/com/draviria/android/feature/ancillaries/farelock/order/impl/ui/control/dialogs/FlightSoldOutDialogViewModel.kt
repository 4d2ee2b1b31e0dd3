/*
 * Sends analytics for the sold-out dialog to the injected FareLockEventTracker: a display event
 * tagged SoldOut and a click event tagged BackToSearch. It holds no state. FlightSoldOutDialog
 * decides when each call happens.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType

internal class FlightSoldOutDialogViewModel(
    private val fareLockEventTracker: FareLockEventTracker,
) : ComposeViewModel() {

    fun onDisplayed() {
        fareLockEventTracker.trackErrorDisplayed(ErrorType.SoldOut)
    }

    fun onBackToSearch() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BackToSearch)
    }
}
