/*
 * Records analytics for the over-limit price dialog: it reports the error as shown and logs which
 * button was pressed, and it holds no other state.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType

internal class PriceOverLimitDialogViewModel(
    private val fareLockEventTracker: FareLockEventTracker,
) : ComposeViewModel() {

    fun onDisplayed() {
        // The over-limit dialog is reported as ErrorType.Unavailable, unlike
        // PriceChangeDialogViewModel, which reports PriceChange.
        fareLockEventTracker.trackErrorDisplayed(ErrorType.Unavailable)
    }

    fun onBookNow() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BookNow)
    }

    fun onBackToSearch() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BackToSearch)
    }
}
