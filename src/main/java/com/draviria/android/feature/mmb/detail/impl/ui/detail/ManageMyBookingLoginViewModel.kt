/*
 * Backs the booking login offer screen. Each button handler first sends a tracking event through
 * the tracker, then emits the matching navigation action. Observers read these actions from
 * navigationAction. onDisplay only tracks and never navigates.
 */
package com.draviria.android.feature.mmb.detail.impl.ui.detail

import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations
import com.draviria.android.feature.mmb.tracking.event.loginoffer.ManageMyBookingLoginOfferEventTracker
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.ui.navigation.INavigationDelegate
import com.draviria.android.shared.ui.navigation.NavigationDelegate
import kotlinx.coroutines.flow.Flow

internal class ManageMyBookingLoginViewModel(
    val arguments: ManageMyBookingDetailDestinations.ManageMyBookingLogin,
    private val eventTracker: ManageMyBookingLoginOfferEventTracker,
) : ComposeViewModel(), INavigationDelegate<ManageMyBookingLoginViewModel.NavigationAction> {

    /**
     * Owns the stream of navigation actions. navigationAction and sendNavigationAction only
     * forward to it, so the interface is met by delegation.
     */
    private val navigationDelegate = NavigationDelegate<NavigationAction>()

    fun onDisplay() {
        eventTracker.onScreenDisplayed()
    }

    /**
     * The tap event is sent before the navigation action is handed to the delegate. The skip
     * handler uses the same order.
     */
    fun onSignInClick() {
        eventTracker.onSignInButtonPressed()

        sendNavigationAction(NavigationAction.SignIn)
    }

    fun onSkipClick() {
        eventTracker.onSkipButtonPressed()

        sendNavigationAction(NavigationAction.Skip)
    }

    override val navigationAction: Flow<NavigationAction>
        get() = navigationDelegate.navigationAction

    override fun sendNavigationAction(action: NavigationAction) {
        return navigationDelegate.sendNavigationAction(action)
    }

    /**
     * These are the only two outcomes, so a when over them needs no else branch.
     */
    internal sealed interface NavigationAction {

        data object Skip : NavigationAction

        data object SignIn : NavigationAction
    }
}
