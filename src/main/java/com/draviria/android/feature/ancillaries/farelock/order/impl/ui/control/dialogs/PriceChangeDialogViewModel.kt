/*
 * Records analytics for the price-change dialog and, when the user accepts, runs the
 * accept-flight-price use case. onDisplayed reports a PriceChange error, and each button handler
 * reports which button was pressed.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.AcceptFlightPriceUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType
import kotlinx.coroutines.launch

internal class PriceChangeDialogViewModel(
    private val acceptFlightPriceUseCase: AcceptFlightPriceUseCase,
    private val fareLockEventTracker: FareLockEventTracker,
) : ComposeViewModel() {

    fun onDisplayed() {
        fareLockEventTracker.trackErrorDisplayed(ErrorType.PriceChange)
    }

    fun onAcceptFlightPrice() {
        // The use case runs in viewModelScope, so it is cancelled if the view model is cleared.
        // The Accept click below is tracked at once, without waiting for the use case to finish.
        viewModelScope.launch {
            acceptFlightPriceUseCase()
        }
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.Accept)
    }

    fun onBackToSearch() {
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BackToSearch)
    }
}
