/*
 * Turns saved-traveler screen and invitation interactions into analytics events. Each method asks
 * SavedTravelersEventFactory for an event built from its arguments and hands it straight to
 * EventSender.sendEvent. No state is kept between calls and no call order is required. Most
 * methods implement ISavedTravelersEventTracker, but the edited-documents, edited-personal-details
 * and passenger-added methods are not overrides, so callers need the concrete class to reach them.
 * Several methods accept a source that they do not pass to the factory.
 */
package com.draviria.android.feature.savedtravelers.impl.tracking

import com.draviria.android.feature.savedtravelers.api.ISavedTravelersEventTracker
import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.feature.tracking.event.model.enums.InvitationTokenErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen
import com.draviria.android.feature.tracking.event.model.enums.SelfInvitationButton
import com.draviria.android.feature.tracking.event.model.enums.StopSharingFollowerAlertAction
import com.draviria.android.feature.tracking.sender.EventSender
import org.joda.time.LocalDate

class SavedTravelersEventTracker(
    private val eventFactory: SavedTravelersEventFactory,
    private val eventSender: EventSender
) : ISavedTravelersEventTracker {

    /**
     * This uses an expression body, so the return type is whatever sendEvent returns; the
     * block-bodied methods further down return Unit instead.
     */
    override fun trackSavedTravelersDisplayedAdd(source: Source) = eventSender.sendEvent(
        eventFactory.createSavedTravelersDisplayedAdd(source)
    )

    override fun trackSavedTravelersAddPassengerSelected(source: Source, availablePassengers: Int) = eventSender.sendEvent(
        eventFactory.createSavedTravelersAddPassengerSelected(source, availablePassengers)
    )

    override fun trackSavedTravelersDisplayedEdit(source: Source) = eventSender.sendEvent(
        eventFactory.createSavedTravelersDisplayedEdit(source)
    )

    override fun trackSavedTravelersDisplayedCoTraveler(source: Source) = eventSender.sendEvent(
        eventFactory.createSavedTravelersDisplayedCoTraveler(source)
    )

    /**
     * Only the two field lists reach the factory, unchanged; source is part of the overridden
     * signature but is not used here.
     */
    override fun trackSavedTravelersValidationError(
        source: Source,
        missingItems: List<SavedTravelersEditField>,
        valueErrorItems: List<SavedTravelersEditField>
    ) = eventSender.sendEvent(
        eventFactory.createSavedTravelersValidationError(missingItems, valueErrorItems)
    )

    /**
     * Callers typed as ISavedTravelersEventTracker cannot call this method because it is not an
     * override. The factory receives both the original and the updated form, with travelerId
     * passed as id; source is not forwarded.
     */
    fun trackSavedTravelersPassengerEditedTravelDocuments(
        source: Source,
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        travelerId: String
    ) = eventSender.sendEvent(
        eventFactory.createSavedTravelersPassengerEditedTravelDocuments(
            originalForm = originalForm,
            updatedForm = updatedForm,
            id = travelerId
        )
    )

    /**
     * This has the same shape as the travel-documents method but builds the personal-details
     * event; it is also not an override and also drops source.
     */
    fun trackSavedTravelersPassengerEditedPersonalDetails(
        source: Source,
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        travelerId: String
    ) = eventSender.sendEvent(
        eventFactory.createSavedTravelersPassengerEditedPersonalDetails(
            originalForm = originalForm,
            updatedForm = updatedForm,
            id = travelerId
        )
    )

    /**
     * isCoTraveler goes into the deleted event alongside the id, so one method serves both kinds
     * of saved traveler.
     */
    override fun trackSavedTravelersPassengerDeleted(source: Source, travelerId: String, isCoTraveler: Boolean) {
        eventSender.sendEvent(
            event = eventFactory.createSavedTravelersPassengerDeleted(travelerId, isCoTraveler)
        )
    }

    /**
     * Unlike most methods here, this one forwards source together with the passenger count and the
     * chosen index.
     */
    override fun trackSavedTravelersPassengerSelected(source: Source, availablePassengers: Int, index: Int) {
        eventSender.sendEvent(
            event = eventFactory.createSavedTravelersPassengerSelected(source, availablePassengers, index)
        )
    }

    /**
     * This is not an override; birthDate may be null and is forwarded as is, while source is
     * dropped.
     */
    fun trackSavedTravelersPassengerAdded(source: Source, travelDocumentFilled: Boolean, index: Int, birthDate: LocalDate?) {
        eventSender.sendEvent(
            event = eventFactory.createSavedTravelersPassengerAdded(travelDocumentFilled, index, birthDate)
        )
    }

    override fun trackSavedTravelersAddTravelerLeft(source: Source, missingItems: List<SavedTravelersEditField>) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersAddTravelerLeft(missingItems)
        )
    }

    override fun trackPassengerDeleteButtonTapped(source: Source, travelerId: String) {
        eventSender.sendEvent(
            eventFactory.createPassengerDeleteButtonTapped(travelerId)
        )
    }

    override fun trackPassengerDeletePopupOptionTapped(source: Source, travelerId: String, isSelectedToDelete: Boolean) {
        eventSender.sendEvent(
            eventFactory.createPassengerDeletePopupOptionTapped(travelerId, isSelectedToDelete)
        )
    }

    override fun trackSavedTravelersItemActivated(source: Source, item: SavedTravelersEditItem) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersItemActivated(item)
        )
    }

    override fun trackSavedTravelersItemValueChanged(source: Source, item: SavedTravelersEditItem) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersItemValueChanged(item)
        )
    }

    /**
     * This method and the next take no source parameter and pass a fixed Source.PROFILE to the
     * factory.
     */
    override fun trackSavedTravelersDisplayedInviteTravelers() {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersDisplayedInviteTravelers(Source.PROFILE)
        )
    }

    override fun trackSavedTravelersInviteTravelerButtonTapped(button: SavedTravelersInviteTravelerAction) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersInviteTravelerButtonTapped(Source.PROFILE, button)
        )
    }

    /**
     * The screen the link was shared from is the only payload.
     */
    override fun trackSavedTravelersInviteTravelerShareLinkReceived(sharingFromScreen: SavedTravelersScreen) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersInviteTravelerShareLinkReceived(sharingFromScreen)
        )
    }

    /**
     * errorReason is nullable and is forwarded whatever isSuccess is, so a successful check still
     * carries a reason if the caller supplies one.
     */
    override fun trackSavedTravelersInviteTravelerInvitationTokenChecked(
        isSuccess: Boolean,
        errorReason: InvitationTokenErrorReason?
    ) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersInviteTravelerInvitationTokenChecked(isSuccess, errorReason)
        )
    }

    override fun trackSavedTravelersInviteTravelerInvitationFinished(
        isSuccess: Boolean,
        errorReason: InvitationFinishedErrorReason?
    ) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersInviteTravelerInvitationFinished(isSuccess, errorReason)
        )
    }

    /**
     * followerIndex is passed through unchanged, with no range check made here.
     */
    override fun trackSavedTravelersStopSharingTapped(followerIndex: Int) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersStopSharingTapped(followerIndex)
        )
    }

    override fun trackSavedTravelersStopSharingAlertActionTapped(action: StopSharingFollowerAlertAction) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersStopSharingAlertActionTapped(action)
        )
    }

    /**
     * Only the outcome flag is reported; unlike the invitation results above, no error reason is
     * sent when stopping fails.
     */
    override fun trackSavedTravelersStopSharingFinished(isSuccess: Boolean) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersStopSharingFinished(isSuccess)
        )
    }

    override fun trackSavedTravelersSelfInvitationButtonTapped(button: SelfInvitationButton) {
        eventSender.sendEvent(
            eventFactory.createSavedTravelersSelfInvitationButtonTapped(button)
        )
    }
}
