/*
 * Builds loyalty analytics events from either a wallet or the user's sign-in and credit-card
 * flags. Public methods choose the event type and help kind. Private helpers fill in the wallet
 * figures, map the wallet tier to the logging tier, and derive the inactive state from the two
 * flags, so every inactive event reports its state the same way.
 */
package com.draviria.android.loyalty.tracking

import com.draviria.android.loyalty.model.logic.LoyaltyWallet
import com.evtevia.skypicker.logging.event.model.CompassAllTransactionsDisplayed
import com.evtevia.skypicker.logging.event.model.CompassDisplayed
import com.evtevia.skypicker.logging.event.model.CompassHelpDisplayed
import com.evtevia.skypicker.logging.event.model.enums.CompassHelpType
import com.evtevia.skypicker.logging.event.model.enums.CompassState
import com.evtevia.skypicker.logging.event.model.enums.CompassTier

class LoyaltyEventFactory {

    //
    // Public
    //

    fun createCompassDisplayed(wallet: LoyaltyWallet): CompassDisplayed {
        // An inactive wallet is logged as signed in with a card, which getInactiveCompassState
        // turns into CONFIRMATION.
        return if (wallet.isActive) createCompassDisplayedActive(wallet)
               else createCompassDisplayedInactive(isSignedIn = true, hasCreditCard = true)
    }

    fun createCompassDisplayed(isSignedIn: Boolean, hasCreditCard: Boolean): CompassDisplayed {
        return createCompassDisplayedInactive(isSignedIn, hasCreditCard)
    }

    fun createCompassAllTransactionsDisplayed(wallet: LoyaltyWallet): CompassAllTransactionsDisplayed {
        // The count is the size of the wallet's whole transaction list.
        return CompassAllTransactionsDisplayed(wallet.transactions.size, toLoggingTier(wallet.userTier))
    }

    fun createCompassHelpDisplayedGeneralOverview(wallet: LoyaltyWallet): CompassHelpDisplayed {
        // Overview help is reported with state ACTIVE whatever wallet.isActive holds.
        return CompassHelpDisplayed(type = CompassHelpType.GENERAL,
                                    tier = toLoggingTier(wallet.userTier),
                                    state = CompassState.ACTIVE)
    }

    fun createCompassHelpDisplayedGeneralActivation(isSignedIn: Boolean, hasCreditCard: Boolean): CompassHelpDisplayed {
        return CompassHelpDisplayed(type = CompassHelpType.GENERAL, tier = null,
                                    state = getInactiveCompassState(isSignedIn, hasCreditCard))
    }

    fun createCompassHelpDisplayedRewards(isSignedIn: Boolean, hasCreditCard: Boolean): CompassHelpDisplayed {
        return CompassHelpDisplayed(type = CompassHelpType.REWARDS, tier = null,
                                    state = getInactiveCompassState(isSignedIn, hasCreditCard))
    }

    //
    // Private
    //

    private fun createCompassDisplayedActive(wallet: LoyaltyWallet): CompassDisplayed {
        // Credits are points divided by exchangeRate, so 500 points at a rate of 100 give 5.0.
        return CompassDisplayed(transactionsCount = wallet.transactions.size,
                                availableCompassPoints = wallet.availablePoints.value,
                                availableCredits = (wallet.availablePoints.value / wallet.exchangeRate).toFloat(),
                                tier = toLoggingTier(wallet.userTier),
                                state = CompassState.ACTIVE)
    }

    private fun createCompassDisplayedInactive(isSignedIn: Boolean, hasCreditCard: Boolean): CompassDisplayed {
        // With no wallet figures available, every field except the state is null.
        return CompassDisplayed(transactionsCount = null, availableCompassPoints = null, availableCredits = null, tier = null,
                                state = getInactiveCompassState(isSignedIn, hasCreditCard))
    }

    private fun toLoggingTier(tier: LoyaltyWallet.UserTier): CompassTier? {
        // NONE yields null, so those events carry no tier. The when is exhaustive, so code with a
        // new UserTier value will not compile until that value is mapped here.
        return when (tier) {
            LoyaltyWallet.UserTier.NONE -> null
            LoyaltyWallet.UserTier.SCOUT -> CompassTier.SCOUT
            LoyaltyWallet.UserTier.ADVENTURER -> CompassTier.ADVENTURER
            LoyaltyWallet.UserTier.CAPTAIN -> CompassTier.CAPTAIN
        }
    }

    private fun getInactiveCompassState(isSignedIn: Boolean, hasCreditCard: Boolean): CompassState {
        // Branches are checked in order, so a signed-out user gets SIGN_IN whatever hasCreditCard
        // is. Signed in without a card gives CREDIT_CARD, and both flags true give CONFIRMATION.
        return when {
            !isSignedIn -> CompassState.SIGN_IN
            isSignedIn && !hasCreditCard -> CompassState.CREDIT_CARD
            else -> CompassState.CONFIRMATION
        }
    }
}
