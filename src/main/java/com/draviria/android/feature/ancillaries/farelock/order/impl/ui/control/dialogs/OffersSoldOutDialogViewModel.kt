/*
 * Turns the sold-out dialog's three moments into FareLockEventTracker calls: being displayed is
 * reported as an AllOffersSoldOut error, and the two buttons as BookNow and BackToSearch. It holds
 * no state, and the calling composable decides when each method runs.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType

internal class OffersSoldOutDialogViewModel(
    private val fareLockEventTracker: FareLockEventTracker
) : ComposeViewModel() {

    fun onDisplayed() {
        fareLockEventTracker.trackErrorDisplayed(ErrorType.AllOffersSoldOut)
    }

    fun onBookNow() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BookNow)
    }

    fun onBackToSearch() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BackToSearch)
    }
}
