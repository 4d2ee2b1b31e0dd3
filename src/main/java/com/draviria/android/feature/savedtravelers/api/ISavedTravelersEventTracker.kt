/*
 * Declares the tracking calls of the saved travellers screens, grouped by flow. The groups are
 * showing and filling the traveller form, deleting travellers, inviting others to share their
 * details, and stopping sharing with followers. The first twelve calls take the Source of the
 * screen in use, while the invitation, stop-sharing and self-invitation calls take none. Every
 * method returns nothing.
 */
package com.draviria.android.feature.savedtravelers.api

import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.feature.tracking.event.model.enums.InvitationTokenErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen
import com.draviria.android.feature.tracking.event.model.enums.SelfInvitationButton
import com.draviria.android.feature.tracking.event.model.enums.StopSharingFollowerAlertAction

/**
 * The saved-traveler screens' tracking: one call per event.
 */
interface ISavedTravelersEventTracker {

    fun trackSavedTravelersDisplayedAdd(source: Source)

    fun trackSavedTravelersAddPassengerSelected(source: Source, availablePassengers: Int)

    fun trackSavedTravelersDisplayedEdit(source: Source)

    fun trackSavedTravelersDisplayedCoTraveler(source: Source)

    /**
     * Reports the form's failed check, with the fields left empty kept apart from the fields whose
     * value was rejected.
     */
    fun trackSavedTravelersValidationError(
        source: Source,
        missingItems: List<SavedTravelersEditField>,
        valueErrorItems: List<SavedTravelersEditField>
    )

    fun trackSavedTravelersPassengerDeleted(source: Source, travelerId: String, isCoTraveler: Boolean)

    fun trackSavedTravelersPassengerSelected(source: Source, availablePassengers: Int, index: Int)

    fun trackSavedTravelersAddTravelerLeft(source: Source, missingItems: List<SavedTravelersEditField>)

    fun trackPassengerDeleteButtonTapped(source: Source, travelerId: String)

    fun trackPassengerDeletePopupOptionTapped(source: Source, travelerId: String, isSelectedToDelete: Boolean)

    fun trackSavedTravelersItemActivated(source: Source, item: SavedTravelersEditItem)

    fun trackSavedTravelersItemValueChanged(source: Source, item: SavedTravelersEditItem)

    fun trackSavedTravelersDisplayedInviteTravelers()

    fun trackSavedTravelersInviteTravelerButtonTapped(button: SavedTravelersInviteTravelerAction)

    fun trackSavedTravelersInviteTravelerShareLinkReceived(sharingFromScreen: SavedTravelersScreen)

    /**
     * The error reason is nullable, so a successful check can be reported without one.
     */
    fun trackSavedTravelersInviteTravelerInvitationTokenChecked(isSuccess: Boolean, errorReason: InvitationTokenErrorReason?)

    fun trackSavedTravelersInviteTravelerInvitationFinished(isSuccess: Boolean, errorReason: InvitationFinishedErrorReason?)

    /**
     * followerIndex is a position in the follower list rather than a follower's id.
     */
    fun trackSavedTravelersStopSharingTapped(followerIndex: Int)

    fun trackSavedTravelersStopSharingAlertActionTapped(action: StopSharingFollowerAlertAction)

    fun trackSavedTravelersStopSharingFinished(isSuccess: Boolean)

    fun trackSavedTravelersSelfInvitationButtonTapped(button: SelfInvitationButton)
}
