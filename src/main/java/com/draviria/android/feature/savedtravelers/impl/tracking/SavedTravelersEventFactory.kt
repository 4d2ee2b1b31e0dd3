/*
 * Builds the tracking event objects for the saved-travelers screens: each public method takes
 * UI-level inputs and returns one event model without sending it. Most events are stamped with a
 * correlation id and a booking id, destructured from the pair that getBookingSessions returns. The
 * invite-button, share-link, self-invitation, stop-sharing and invitation-result events carry
 * neither. Passenger positions come from the engine's fetchedSavedTravelers list, so any event
 * that carries a computed index depends on that list already holding the traveler. Form fields
 * become SavedTravelersEditItem values, either by direct mapping or by diffing an original and an
 * updated TravelerEditForm, and birth dates become traveler types through AgeCategoryFactory.
 */
package com.draviria.android.feature.savedtravelers.impl.tracking

import com.draviria.android.feature.savedtravelers.api.form.SavedTravelersEditField
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.impl.engine.SavedTravelersEngine
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.model.SavedTravelersAddPassengerSelected
import com.draviria.android.feature.tracking.event.model.SavedTravelersAddTravelerLeft
import com.draviria.android.feature.tracking.event.model.SavedTravelersDisplayed
import com.draviria.android.feature.tracking.event.model.SavedTravelersInviteTravelerButtonTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersInviteTravelerInvitationFinished
import com.draviria.android.feature.tracking.event.model.SavedTravelersInviteTravelerInvitationTokenChecked
import com.draviria.android.feature.tracking.event.model.SavedTravelersInviteTravelerShareLinkReceived
import com.draviria.android.feature.tracking.event.model.SavedTravelersItemActivated
import com.draviria.android.feature.tracking.event.model.SavedTravelersItemValueChanged
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerAdded
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerDeleteButtonTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerDeletePopupOptionTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerDeleted
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerEdited
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerSelected
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerUnfollowButtonTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerUnfollowPopupOptionTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersPassengerUnfollowed
import com.draviria.android.feature.tracking.event.model.SavedTravelersSelfInvitationButtonTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersStopSharingAlertActionTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersStopSharingFinished
import com.draviria.android.feature.tracking.event.model.SavedTravelersStopSharingTapped
import com.draviria.android.feature.tracking.event.model.SavedTravelersValidationError
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.feature.tracking.event.model.enums.InvitationFinishedErrorReason
import com.draviria.android.feature.tracking.event.model.enums.InvitationTokenErrorReason
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersDeletePopupOption
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersEditItem
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersFinishResult
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersInviteTravelerAction
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersPart
import com.draviria.android.feature.tracking.event.model.enums.SavedTravelersScreen
import com.draviria.android.feature.tracking.event.model.enums.SelfInvitationButton
import com.draviria.android.feature.tracking.event.model.enums.StopSharingFollowerAlertAction
import com.draviria.android.feature.tracking.event.model.enums.TravelerType
import org.joda.time.LocalDate

@Suppress(
    "LargeClass",
    "TooManyFunctions"
)
/**
 * The engine is used only for its fetchedSavedTravelers list, which is read at the moment each
 * event is built, so a computed index reflects whatever that list holds at that moment.
 */
class SavedTravelersEventFactory(
    private val savedTravelersEngine: SavedTravelersEngine,
    private val ageCategoryFactory: AgeCategoryFactory
) {

    /**
     * The three Displayed variants here, and the invite one further down, differ only in the
     * screen value. availablePassengers and travelDocumentFilled stay at the helper's defaults.
     */
    fun createSavedTravelersDisplayedAdd(source: Source): SavedTravelersDisplayed {
        return createSavedTravelersDisplayed(source, SavedTravelersScreen.ADD_TRAVELER)
    }

    fun createSavedTravelersDisplayedEdit(source: Source): SavedTravelersDisplayed {
        return createSavedTravelersDisplayed(source, SavedTravelersScreen.EDIT_TRAVELER)
    }

    fun createSavedTravelersDisplayedCoTraveler(source: Source): SavedTravelersDisplayed {
        return createSavedTravelersDisplayed(source, SavedTravelersScreen.LINKED_TRAVELER)
    }

    /**
     * Both counts are the raw list sizes, so a field listed twice counts twice and also appears
     * twice in the mapped item list. Empty lists give a count of zero and an empty item list.
     */
    fun createSavedTravelersValidationError(
        missingItems: List<SavedTravelersEditField>,
        valueErrorItems: List<SavedTravelersEditField>,
    ): SavedTravelersValidationError {
        // currentSessionId is the first element of the pair and is sent as correlationId; the
        // second element is sent as bookingId.
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersValidationError(
                missingItemsCount = missingItems.size,
                incorrectItemsCount = valueErrorItems.size,
                missingItems = missingItems.toLoggingFormat(),
                incorrectItems = valueErrorItems.toLoggingFormat(),
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * Both Edited variants diff the whole form, personal details and travel document alike. part
     * only labels the event, so a travel-document save that also changed the name still reports
     * NAME.
     */
    fun createSavedTravelersPassengerEditedTravelDocuments(
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        id: String,
    ): SavedTravelersPassengerEdited {
        return createSavedTravelersPassengerEdited(
            originalForm = originalForm,
            updatedForm = updatedForm,
            part = SavedTravelersPart.TRAVEL_DOCUMENT,
            passengerIndex = getTravelerIndexById(id)
        )
    }

    fun createSavedTravelersPassengerEditedPersonalDetails(
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        id: String,
    ): SavedTravelersPassengerEdited {
        return createSavedTravelersPassengerEdited(
            originalForm = originalForm,
            updatedForm = updatedForm,
            part = SavedTravelersPart.PERSONAL_DETAILS,
            passengerIndex = getTravelerIndexById(id)
        )
    }

    /**
     * The event type comes from the caller's isCoTraveler flag rather than from the engine's
     * traveler record, unlike the button and popup methods below: true yields Unfollowed and false
     * yields Deleted. Only the index lookup reads the engine, so an unknown id still builds an
     * event, with index -1.
     */
    fun createSavedTravelersPassengerDeleted(travelerId: String, isCoTraveler: Boolean): ILogEvent {
        return getBookingSessions().let { (correlationId, bookingId) ->
            if (isCoTraveler) {
                SavedTravelersPassengerUnfollowed(
                    passengerIndex = getTravelerIndexById(travelerId),
                    correlationId = correlationId,
                    bookingId = bookingId,
                )
            } else {
                SavedTravelersPassengerDeleted(
                    passengerIndex = getTravelerIndexById(travelerId),
                    correlationId = correlationId,
                    bookingId = bookingId,
                )
            }
        }
    }

    /**
     * availablePassengers and index are passed through as given. Nothing here checks that index is
     * below availablePassengers or that it matches the engine list.
     */
    fun createSavedTravelersPassengerSelected(
        source: Source,
        availablePassengers: Int,
        index: Int
    ): SavedTravelersPassengerSelected {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersPassengerSelected(
                source = source,
                availablePassengers = availablePassengers,
                selectedPassenger = index,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * travelerType is null when no birth date is given. Otherwise it is the age band at today's
     * date; for example, a birth date three years back yields CHILD.
     */
    fun createSavedTravelersPassengerAdded(
        travelDocumentFilled: Boolean,
        index: Int,
        birthDate: LocalDate?
    ): SavedTravelersPassengerAdded {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersPassengerAdded(
                travelDocumentFilled = travelDocumentFilled,
                index = index,
                travelerType = birthDate?.let { getTravelerType(it) },
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * The same missing-field list is mapped to fill interruptionField and counted to fill
     * missingItemsCount, so the two always agree.
     */
    fun createSavedTravelersAddTravelerLeft(
        missingItems: List<SavedTravelersEditField>
    ): SavedTravelersAddTravelerLeft {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersAddTravelerLeft(
                interruptionField = missingItems.toLoggingFormat(),
                missingItemsCount = missingItems.size,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    fun createSavedTravelersAddPassengerSelected(
        source: Source,
        availablePassengers: Int
    ): SavedTravelersAddPassengerSelected {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersAddPassengerSelected(
                source = source,
                availablePassengersNumber = availablePassengers,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * first throws NoSuchElementException when no fetched traveler has travelerId, so the traveler
     * must already be in the engine list before this is called. The database-level CO_TRAVELER
     * type selects the Unfollow event, and every other type selects the Delete event.
     */
    fun createPassengerDeleteButtonTapped(travelerId: String): ILogEvent {
        return savedTravelersEngine.fetchedSavedTravelers.first {
            it.id == travelerId
        }.let { traveler ->
            val index = getTravelerIndexById(travelerId)

            getBookingSessions().let { (correlationId, bookingId) ->
                if (traveler.travelerType == com.draviria.android.feature.database.savedtravelers.TravelerType.CO_TRAVELER) {
                    SavedTravelersPassengerUnfollowButtonTapped(
                        passengerIndex = index,
                        correlationId = correlationId,
                        bookingId = bookingId,
                    )
                } else {
                    SavedTravelersPassengerDeleteButtonTapped(
                        passengerIndex = index,
                        correlationId = correlationId,
                        bookingId = bookingId,
                    )
                }
            }
        }
    }

    /**
     * This uses the same lookup as the delete-button method, with the same NoSuchElementException
     * precondition. isSelectedToDelete true maps to DELETE and false maps to CANCEL in both
     * branches. The two event classes name their fields differently (travelerPassengerNumber and
     * popupOption versus passengerIndex and option) but receive the same values.
     */
    fun createPassengerDeletePopupOptionTapped(
        travelerId: String,
        isSelectedToDelete: Boolean
    ): ILogEvent {
        return savedTravelersEngine.fetchedSavedTravelers.first {
            it.id == travelerId
        }.let { traveler ->
            val index = getTravelerIndexById(travelerId)

            getBookingSessions().let { (correlationId, bookingId) ->
                if (traveler.travelerType == com.draviria.android.feature.database.savedtravelers.TravelerType.CO_TRAVELER) {
                    SavedTravelersPassengerUnfollowPopupOptionTapped(
                        travelerPassengerNumber = index,
                        popupOption = if (isSelectedToDelete) {
                            SavedTravelersDeletePopupOption.DELETE
                        } else {
                            SavedTravelersDeletePopupOption.CANCEL
                        },
                        correlationId = correlationId,
                        bookingId = bookingId,
                    )
                } else {
                    SavedTravelersPassengerDeletePopupOptionTapped(
                        passengerIndex = index,
                        option = if (isSelectedToDelete) {
                            SavedTravelersDeletePopupOption.DELETE
                        } else {
                            SavedTravelersDeletePopupOption.CANCEL
                        },
                        correlationId = correlationId,
                        bookingId = bookingId,
                    )
                }
            }
        }
    }

    /**
     * ItemActivated and ItemValueChanged take the item already in logging form, so callers pass a
     * SavedTravelersEditItem rather than a form field.
     */
    fun createSavedTravelersItemActivated(item: SavedTravelersEditItem): SavedTravelersItemActivated {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersItemActivated(
                item = item,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    fun createSavedTravelersItemValueChanged(
        item: SavedTravelersEditItem
    ): SavedTravelersItemValueChanged {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersItemValueChanged(
                item = item,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * This event and the stop-sharing, self-invitation and invitation events below are built from
     * their arguments alone and do not read the engine.
     */
    fun createSavedTravelersInviteTravelerButtonTapped(
        source: Source,
        button: SavedTravelersInviteTravelerAction
    ): SavedTravelersInviteTravelerButtonTapped {
        return SavedTravelersInviteTravelerButtonTapped(
            source = source,
            button = button,
        )
    }

    fun createSavedTravelersDisplayedInviteTravelers(source: Source): SavedTravelersDisplayed {
        return createSavedTravelersDisplayed(
            source = source,
            screen = SavedTravelersScreen.INVITE_TRAVELER,
        )
    }

    fun createSavedTravelersStopSharingTapped(followerIndex: Int): SavedTravelersStopSharingTapped {
        return SavedTravelersStopSharingTapped(
            followerIndex = followerIndex,
        )
    }

    fun createSavedTravelersStopSharingAlertActionTapped(
        action: StopSharingFollowerAlertAction,
    ): SavedTravelersStopSharingAlertActionTapped {
        return SavedTravelersStopSharingAlertActionTapped(
            action = action,
        )
    }

    /**
     * true maps to Success and false maps to Error. The token-checked and invitation-finished
     * events use the same mapping.
     */
    fun createSavedTravelersStopSharingFinished(isSuccess: Boolean): SavedTravelersStopSharingFinished {
        return SavedTravelersStopSharingFinished(
            result = if (isSuccess) SavedTravelersFinishResult.Success else SavedTravelersFinishResult.Error,
        )
    }

    fun createSavedTravelersSelfInvitationButtonTapped(
        button: SelfInvitationButton,
    ): SavedTravelersSelfInvitationButtonTapped {
        return SavedTravelersSelfInvitationButtonTapped(
            button = button,
        )
    }

    /**
     * source is fixed to PROFILE, whichever screen the link was shared from.
     */
    fun createSavedTravelersInviteTravelerShareLinkReceived(
        sharingFromScreen: SavedTravelersScreen,
    ): SavedTravelersInviteTravelerShareLinkReceived {
        return SavedTravelersInviteTravelerShareLinkReceived(
            source = Source.PROFILE,
            sharingFromScreen = sharingFromScreen,
        )
    }

    /**
     * reason is passed through as given, so it can be null on either result. Nothing here ties a
     * non-null reason to the Error result.
     */
    fun createSavedTravelersInviteTravelerInvitationTokenChecked(
        isSuccess: Boolean,
        errorReason: InvitationTokenErrorReason?,
    ): SavedTravelersInviteTravelerInvitationTokenChecked {
        return SavedTravelersInviteTravelerInvitationTokenChecked(
            result = if (isSuccess) SavedTravelersFinishResult.Success else SavedTravelersFinishResult.Error,
            reason = errorReason,
        )
    }

    fun createSavedTravelersInviteTravelerInvitationFinished(
        isSuccess: Boolean,
        errorReason: InvitationFinishedErrorReason?,
    ): SavedTravelersInviteTravelerInvitationFinished {
        return SavedTravelersInviteTravelerInvitationFinished(
            result = if (isSuccess) SavedTravelersFinishResult.Success else SavedTravelersFinishResult.Error,
            reason = errorReason,
        )
    }

    @Suppress("MagicNumber")
    private fun getTravelerIndexById(id: String): Int {
        return savedTravelersEngine.fetchedSavedTravelers.indexOfFirst { traveler ->
            traveler.id == id
        }
    }

    /**
     * No caller in this class overrides the defaults, so every Displayed event built here reports
     * 0 available passengers and a null travelDocumentFilled.
     */
    private fun createSavedTravelersDisplayed(
        source: Source,
        screen: SavedTravelersScreen,
        availablePassengers: Int = 0,
        travelDocumentFilled: Boolean? = null,
    ): SavedTravelersDisplayed {
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            SavedTravelersDisplayed(
                source = source,
                screen = screen,
                availablePassengers = availablePassengers,
                travelDocumentFilled = travelDocumentFilled,
                correlationId = currentSessionId,
                bookingId = bookingId,
            )
        }
    }

    /**
     * Maps each field one to one, keeping order and duplicates. The when has no else branch, so
     * adding a SavedTravelersEditField value stops compilation until that value is mapped here.
     */
    private fun List<SavedTravelersEditField>.toLoggingFormat(): List<SavedTravelersEditItem> {
        return map { field ->
            when (field) {
                SavedTravelersEditField.Name -> SavedTravelersEditItem.NAME
                SavedTravelersEditField.Surname -> SavedTravelersEditItem.SURNAME
                SavedTravelersEditField.Gender -> SavedTravelersEditItem.GENDER
                SavedTravelersEditField.BirthDate -> SavedTravelersEditItem.BIRTH_DATE
                SavedTravelersEditField.Nationality -> SavedTravelersEditItem.NATIONALITY
                SavedTravelersEditField.IdNumber -> SavedTravelersEditItem.ID_NUMBER
                SavedTravelersEditField.ExpirationDate -> SavedTravelersEditItem.EXPIRATION_DATE
                SavedTravelersEditField.NoExpiration -> SavedTravelersEditItem.NO_EXPIRATION
                SavedTravelersEditField.PhoneCode -> SavedTravelersEditItem.PHONE_CODE
                SavedTravelersEditField.PhoneNumber -> SavedTravelersEditItem.PHONE_NUMBER
            }
        }
    }

    private fun createSavedTravelersPassengerEdited(
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        part: SavedTravelersPart,
        passengerIndex: Int
    ): SavedTravelersPassengerEdited {
        // editedItemCount is the size of the diff, so saving an unchanged form yields an empty
        // item list and a count of 0.
        return getBookingSessions().let { (currentSessionId, bookingId) ->
            findEditedFields(originalForm, updatedForm).let { editedFields ->
                SavedTravelersPassengerEdited(
                    editedItem = editedFields,
                    editedItemCount = editedFields.size,
                    part = part,
                    passengerIndex = passengerIndex,
                    correlationId = currentSessionId,
                    bookingId = bookingId,
                )
            }
        }
    }

    /**
     * Personal-detail items always come before travel-document items, each group in its own
     * comparison order. For example, changing the surname and the ID number gives [SURNAME,
     * ID_NUMBER] with a count of 2.
     */
    private fun findEditedFields(
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm
    ): List<SavedTravelersEditItem> {
        return buildList {
            addAll(
                elements = findPersonalDetailsEditedFields(
                    original = originalForm.personalDetailsForm,
                    updated = updatedForm.personalDetailsForm
                )
            )
            addAll(
                elements = findTravelDocumentEditedFields(
                    original = originalForm.travelDocumentForm,
                    updated = updatedForm.travelDocumentForm
                )
            )
        }
    }

    /**
     * Fields are compared with !=, which uses equals, so any difference, including null versus a
     * value, counts as an edit. At most one item is added per field.
     */
    @Suppress("ComplexCondition")
    private fun findPersonalDetailsEditedFields(
        original: TravelerEditForm.PersonalDetailsForm,
        updated: TravelerEditForm.PersonalDetailsForm
    ): List<SavedTravelersEditItem> {
        return buildList {
            if (original.name != updated.name) {
                add(element = SavedTravelersEditItem.NAME)
            }
            if (original.surname != updated.surname) {
                add(element = SavedTravelersEditItem.SURNAME)
            }
            if (original.gender != updated.gender) {
                add(element = SavedTravelersEditItem.GENDER)
            }
            if (original.dateOfBirth != updated.dateOfBirth) {
                add(element = SavedTravelersEditItem.BIRTH_DATE)
            }
            if (original.nationalityCode != updated.nationalityCode) {
                add(element = SavedTravelersEditItem.NATIONALITY)
            }
        }
    }

    @Suppress("ComplexCondition")
    private fun findTravelDocumentEditedFields(
        original: TravelerEditForm.TravelDocumentForm,
        updated: TravelerEditForm.TravelDocumentForm
    ): List<SavedTravelersEditItem> {
        return buildList {
            if (original.number != updated.number) {
                add(element = SavedTravelersEditItem.ID_NUMBER)
            }
            if (original.expiration != updated.expiration) {
                add(element = SavedTravelersEditItem.EXPIRATION_DATE)
            }
            // A change to hasExpiration is reported as NO_EXPIRATION. Toggling the no-expiry
            // option and editing the date in the same save therefore gives both EXPIRATION_DATE
            // and NO_EXPIRATION.
            if (original.hasExpiration != updated.hasExpiration) {
                add(element = SavedTravelersEditItem.NO_EXPIRATION)
            }
        }
    }


    private fun getBookingSessions(): Pair<String?, String?> {
        // return correlationId and bookingId
        return null to null
    }

    /**
     * Delegates to AgeCategoryFactory, which measures age against the current date, so the same
     * birth date can give a different type on a later day.
     */
    private fun getTravelerType(birthDate: LocalDate): TravelerType {
        return ageCategoryFactory.from(birthDate)
    }
}
