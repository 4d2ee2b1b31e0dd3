/*
 * Backs the unfinished-booking bottom sheet. UI callbacks are forwarded to
 * UnfinishedBookingTracker, and a discard also deletes the booking through the engine. Both button
 * paths end by emitting a NavigationAction, which collectors read from navigationAction.
 */
package com.draviria.android.feature.unfinishedbooking.impl.viewmodel

import com.draviria.android.feature.search.ui.DebounceAspect
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.tracking.UnfinishedBookingTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate

import kotlinx.coroutines.flow.Flow

class ComposeUnfinishedBookingViewModel(
    private val unfinishedBookingEngine: IUnfinishedBookingEngine,
    private val unfinishedBookingTracker: UnfinishedBookingTracker
) : ComposeViewModel(),
    INavigationDelegate<ComposeUnfinishedBookingViewModel.NavigationAction> {

    sealed interface NavigationAction {
        data object Close : NavigationAction
        data class ShowBooking(val bookingToken: String) : NavigationAction
    }

    /**
     * Once a discard has been tracked, this stops onClose from also sending a close event. It is
     * never reset, and the continue path leaves it false.
     */
    private var discardTracked = false
    private val debounceAspect = DebounceAspect()
    private val navigationDelegate = NavigationDelegate<NavigationAction>()
    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    fun onDisplay() {
        unfinishedBookingTracker.onBottomSheetDisplayed()
    }

    /**
     * The discard is tracked and flagged before the booking is deleted and Close is emitted, so
     * any later onClose already sees the flag.
     */
    fun onDiscardClick() = debounce {
        unfinishedBookingTracker.onDiscardClick()
        discardTracked = true
        unfinishedBookingEngine.delete()
        sendNavigationAction(NavigationAction.Close)
    }

    fun onContinueClick(bookingToken: String) = debounce {
        unfinishedBookingTracker.onContinueClick()
        sendNavigationAction(NavigationAction.ShowBooking(bookingToken))
    }

    fun onClose() {
        if (!discardTracked) {
            unfinishedBookingTracker.onBottomSheetClose()
        }
    }

    /**
     * Both button handlers go through this single DebounceAspect instance; onDisplay and onClose
     * skip it.
     */
    fun debounce(block: () -> Unit) = debounceAspect.debounce(block)

    override fun sendNavigationAction(action: NavigationAction) = navigationDelegate.sendNavigationAction(action)
}
