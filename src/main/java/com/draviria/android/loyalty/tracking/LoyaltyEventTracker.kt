/*
 * Sends loyalty analytics events. Each screen callback asks LoyaltyEventFactory for the matching
 * event and hands it straight to the event helper, adding no logic of its own.
 */
package com.draviria.android.loyalty.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.loyalty.model.logic.LoyaltyWallet

class LoyaltyEventTracker(private val factory: LoyaltyEventFactory,
                          private val eventHelper: BaseEventHelper) {

    //
    // Public
    //

    fun onOverviewDisplayed(wallet: LoyaltyWallet) {
        // An inactive wallet still sends the displayed event, in the CONFIRMATION state.
        eventHelper.sendEvent(factory.createCompassDisplayed(wallet))
    }

    fun onAllTransactionsDisplayed(wallet: LoyaltyWallet) {
        eventHelper.sendEvent(factory.createCompassAllTransactionsDisplayed(wallet))
    }

    fun onActivationDisplayed(isSignedIn: Boolean, hasCreditCard: Boolean) {
        // Used when no wallet is at hand, so the state comes from the two flags alone.
        eventHelper.sendEvent(factory.createCompassDisplayed(isSignedIn, hasCreditCard))
    }

    fun onOverviewHelpDisplayed(wallet: LoyaltyWallet) {
        eventHelper.sendEvent(factory.createCompassHelpDisplayedGeneralOverview(wallet))
    }

    fun onActivationHelpDisplayed(isSignedIn: Boolean, hasCreditCard: Boolean) {
        eventHelper.sendEvent(factory.createCompassHelpDisplayedGeneralActivation(isSignedIn, hasCreditCard))
    }

    fun onWhatAreTheRewardsDisplayed(isSignedIn: Boolean, hasCreditCard: Boolean) {
        eventHelper.sendEvent(factory.createCompassHelpDisplayedRewards(isSignedIn, hasCreditCard))
    }
}
