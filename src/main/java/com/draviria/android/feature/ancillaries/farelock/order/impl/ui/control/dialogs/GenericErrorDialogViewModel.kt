/*
 * Sends analytics for the generic error dialog through FareLockEventTracker. The display is
 * reported as ErrorType.ServerError and the confirm button as BackToSearch. It holds no state, and
 * GenericErrorDialog makes both calls.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType

internal class GenericErrorDialogViewModel(
    private val fareLockEventTracker: FareLockEventTracker
) : ComposeViewModel() {

    fun onDisplayed() {
        fareLockEventTracker.trackErrorDisplayed(ErrorType.ServerError)
    }

    fun onBackToSearch() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BackToSearch)
    }
}
