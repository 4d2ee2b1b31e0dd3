package com.draviria.android.feature.referfriend.impl.tracking

import com.draviria.android.feature.referfriend.api.navigation.NavigationSource
import com.draviria.android.feature.referfriend.impl.ui.invitation.ErrorType
import com.draviria.android.feature.tracking.sender.EventSender

/**
 * Gives UI code one call for each refer-friend interaction. Each on* method has the factory build
 * the matching event and passes it straight to EventSender, so every call sends exactly one event.
 * Apart from its two collaborators the tracker holds no state.
 */
internal class ReferFriendEventTracker(
    private val factory: ReferFriendEventFactory,
    private val eventSender: EventSender
) {

    /**
     * The navigation source is passed through to the factory, which translates it into the event's
     * enum before sending.
     */
    fun onScreenDisplayed(navigationSource: NavigationSource) {
        eventSender.sendEvent(factory.createScreenDisplayedEvent(navigationSource))
    }

    fun onInvitationScreenDisplayed() {
        eventSender.sendEvent(factory.createInvitationScreenDisplayedEvent())
    }

    fun onShareButtonClicked() {
        eventSender.sendEvent(factory.createShareButtonClickedEvent())
    }

    fun onCopyPromoCodeButtonClicked() {
        eventSender.sendEvent(factory.createCopyPromoCodeButtonClickedEvent())
    }

    fun onCreateAccountButtonClicked() {
        eventSender.sendEvent(factory.createCreateAccountButtonClickedEvent())
    }

    /**
     * The feature ErrorType is translated by the factory, so AlreadyTraveled is sent as
     * NotEligible.
     */
    fun onErrorScreenDisplayed(errorType: ErrorType) {
        eventSender.sendEvent(factory.createErrorScreenDisplayedEvent(errorType))
    }

    fun onSignInButtonClicked() {
        eventSender.sendEvent(factory.createSignInButtonClickedEvent())
    }

    fun onSignInSuccessScreenDisplayed() {
        eventSender.sendEvent(factory.createSignInSuccessScreenDisplayedEvent())
    }

    fun onClaimPromoCodeButtonClicked() {
        eventSender.sendEvent(factory.createClaimPromoCodeButtonClickedEvent())
    }

    fun onFindTripButtonClicked() {
        eventSender.sendEvent(factory.createFindTripButtonClickedEvent())
    }
}
