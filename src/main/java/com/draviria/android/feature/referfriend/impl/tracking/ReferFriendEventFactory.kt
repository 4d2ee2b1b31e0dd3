/*
 * Turns refer-friend feature values into the analytics event objects that the tracker sends. Two
 * methods translate feature enums into the events' own enums: NavigationSource for the
 * screen-displayed event, and ErrorType for the error screen. Every other method builds an event
 * that takes no arguments. The class holds no fields, so each call returns a new event that
 * depends only on its argument.
 */
package com.draviria.android.feature.referfriend.impl.tracking

import com.draviria.android.feature.referfriend.api.navigation.NavigationSource
import com.draviria.android.feature.referfriend.impl.ui.invitation.ErrorType
import com.draviria.mobile.events.account.referfriend.ClaimPromoCodeButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.CopyPromoCodeButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.CreateAccountButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.ErrorScreenDisplayedEvent
import com.draviria.mobile.events.account.referfriend.FindTripButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.InvitationScreenDisplayedEvent
import com.draviria.mobile.events.account.referfriend.ScreenDisplayedEvent
import com.draviria.mobile.events.account.referfriend.ShareButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.SignInButtonClickedEvent
import com.draviria.mobile.events.account.referfriend.SignInSuccessScreenDisplayedEvent

internal class ReferFriendEventFactory {

    /**
     * Translates the feature's navigation source into the event's own NavigationSource constant of
     * the same name.
     */
    fun createScreenDisplayedEvent(navigationSource: NavigationSource): ScreenDisplayedEvent {
        // The when has no else branch, so adding a NavigationSource value breaks compilation until
        // it gets a mapping here.
        val trackerNavigationSource = when (navigationSource) {
            NavigationSource.Profile -> ScreenDisplayedEvent.NavigationSource.Profile
            NavigationSource.ProfileBanner -> ScreenDisplayedEvent.NavigationSource.ProfileBanner
            NavigationSource.Invitation -> ScreenDisplayedEvent.NavigationSource.Invitation
        }
        return ScreenDisplayedEvent(trackerNavigationSource)
    }

    fun createInvitationScreenDisplayedEvent(): InvitationScreenDisplayedEvent {
        return InvitationScreenDisplayedEvent()
    }

    fun createShareButtonClickedEvent(): ShareButtonClickedEvent {
        return ShareButtonClickedEvent()
    }

    fun createCopyPromoCodeButtonClickedEvent(): CopyPromoCodeButtonClickedEvent {
        return CopyPromoCodeButtonClickedEvent()
    }

    fun createCreateAccountButtonClickedEvent(): CreateAccountButtonClickedEvent {
        return CreateAccountButtonClickedEvent()
    }

    /**
     * Converts the invitation screen's ErrorType into the event's ErrorType; OwnLink and Expired
     * keep their names.
     */
    fun createErrorScreenDisplayedEvent(errorType: ErrorType): ErrorScreenDisplayedEvent {
        // This when is exhaustive with no fallback, so a new ErrorType must be mapped here before
        // the code compiles.
        val trackerErrorType = when (errorType) {
            ErrorType.OwnLink -> ErrorScreenDisplayedEvent.ErrorType.OwnLink
            ErrorType.Expired -> ErrorScreenDisplayedEvent.ErrorType.Expired
            // AlreadyTraveled is reported as NotEligible, so the event does not use a constant
            // with the same name.
            ErrorType.AlreadyTraveled -> ErrorScreenDisplayedEvent.ErrorType.NotEligible
        }
        return ErrorScreenDisplayedEvent(trackerErrorType)
    }

    fun createSignInButtonClickedEvent(): SignInButtonClickedEvent {
        return SignInButtonClickedEvent()
    }

    fun createSignInSuccessScreenDisplayedEvent(): SignInSuccessScreenDisplayedEvent {
        return SignInSuccessScreenDisplayedEvent()
    }

    fun createClaimPromoCodeButtonClickedEvent(): ClaimPromoCodeButtonClickedEvent {
        return ClaimPromoCodeButtonClickedEvent()
    }

    fun createFindTripButtonClickedEvent(): FindTripButtonClickedEvent {
        return FindTripButtonClickedEvent()
    }
}
