/*
 * Backs the sold-out dialog by reporting its display and each button click to the fare lock
 * tracker. On accept, it looks up the first available offer category and selects it. Both of those
 * steps run in a coroutine.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui.control.dialogs

import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetFirstAvailableFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.SelectFareLockOfferCategoryUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.tracking.FareLockEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.mobile.events.ancillaries.farelock.ErrorButtonType
import com.draviria.mobile.events.ancillaries.farelock.ErrorType
import kotlinx.coroutines.launch

internal class ChosenOfferSoldOutDialogViewModel(
    private val getFirstAvailableFareLockOfferCategoryUseCase: GetFirstAvailableFareLockOfferCategoryUseCase,
    private val selectOfferCategoryUseCase: SelectFareLockOfferCategoryUseCase,
    private val fareLockEventTracker: FareLockEventTracker
) : ComposeViewModel() {

    fun onDisplayed() = fareLockEventTracker.trackErrorDisplayed(ErrorType.ChosenOfferSoldOut)

    /**
     * Only the lookup and selection are launched, in viewModelScope, so they are cancelled if the
     * view model is cleared.
     */
    fun onAcceptOfferCategory() {
        viewModelScope.launch {
            // A null result means no category is available, so nothing is selected and the dialog
            // just records the click.
            getFirstAvailableFareLockOfferCategoryUseCase()?.let { selectOfferCategoryUseCase(it) }
        }
        // The click is tracked at once, without waiting for the launched lookup and selection to
        // finish.
        fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.Accept)
    }

    fun onBookNow() = fareLockEventTracker.trackErrorButtonClicked(ErrorButtonType.BookNow)
}
