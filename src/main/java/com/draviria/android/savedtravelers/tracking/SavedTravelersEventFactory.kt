package com.draviria.android.savedtravelers.tracking

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.booking.model.logic.AgeCategory
import com.draviria.android.booking.model.logic.AgeCategoryFactory
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.form.SavedTravelersEditField
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.evtevia.skypicker.logging.event.model.SavedTravelersAddPassengerSelected
import com.evtevia.skypicker.logging.event.model.SavedTravelersAddTravelerLeft
import com.evtevia.skypicker.logging.event.model.SavedTravelersDisplayed
import com.evtevia.skypicker.logging.event.model.SavedTravelersItemActivated
import com.evtevia.skypicker.logging.event.model.SavedTravelersItemValueChanged
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerAdded
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerDeleteButtonTapped
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerDeletePopupOptionTapped
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerDeleted
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerEditButtonTapped
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerEdited
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengerSelected
import com.evtevia.skypicker.logging.event.model.SavedTravelersPassengersSelectedToAdd
import com.evtevia.skypicker.logging.event.model.SavedTravelersTravelDocumentAdded
import com.evtevia.skypicker.logging.event.model.SavedTravelersValidationError
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersDeletePopupOption
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersPart
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersScreen
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.logging.event.model.enums.TravelerType
import org.joda.time.DateTime

/**
 * Factory object for saved travelers event objects.
 */
class SavedTravelersEventFactory(
    private val accountEngine: AccountEngine,
    private val preferencesHelper: PreferencesHelper,
    private val unitsHelper: UnitsHelper,
    private val ageCategoryFactory: AgeCategoryFactory
) {

    /**
     * Creates an event when the add traveler screen is displayed.
     *
     * @param source Source of the event.
     * @return Event for add traveler screen displayed.
     */
    fun createSavedTravelersDisplayedAdd(source: Source) = createSavedTravelersDisplayed(source, SavedTravelersScreen.ADD_TRAVELER)

    /**
     * Creates an event when the traveler detail screen is displayed.
     *
     * @param source Source of the event.
     * @param hasContactInfo TRUE if the traveler has contact info, FALSE otherwise.
     * @return Event for traveler detail screen displayed.
     */
    fun createSavedTravelersDisplayedDetail(source: Source, hasContactInfo: Boolean) =
        createSavedTravelersDisplayed(source, SavedTravelersScreen.PREVIEW, hasContactInfo = hasContactInfo)

    /**
     * Creates an event when the saved travelers list screen is displayed.
     *
     * @param source Source of the event.
     * @param numberOfSavedTravelers Number of displayed saved travelers.
     * @return Event for saved travelers list screen displayed.
     */
    fun createSavedTravelersDisplayedList(source: Source, numberOfSavedTravelers: Int) =
        createSavedTravelersDisplayed(source, SavedTravelersScreen.OVERVIEW, numberOfSavedTravelers)

    /**
     * Creates an event when the edit traveler screen is displayed.
     *
     * @param source Source of the event.
     * @return Event for edit traveler screen displayed.
     */
    fun createSavedTravelersDisplayedEdit(source: Source) = createSavedTravelersDisplayed(source, SavedTravelersScreen.EDIT_TRAVELER)

    /**
     * Creates an event when a travel document is added.
     *
     * @param source Source of the event.
     * @return Event for travel document added.
     */
    fun createSavedTravelersTravelDocumentAdded(source: Source): SavedTravelersTravelDocumentAdded {
        // Both session ids are null unless the source is the booking page.
        val sessions = getBookingSessions(source)
        return SavedTravelersTravelDocumentAdded(sessions.first, sessions.second)
    }

    /**
     * Creates an event when a validation fails.
     *
     * @param source Source of the event.
     * @param missingItems Missing items.
     * @param valueErrorItems Items with a wrong value.
     * @return Event for wrong validation.
     */
    fun createSavedTravelersValidationError(
        source: Source,
        missingItems: List<SavedTravelersEditField>,
        valueErrorItems: List<SavedTravelersEditField>
    ): SavedTravelersValidationError {
        // The counts are the list sizes, so a field listed twice is counted twice. The item lists
        // keep the input order.
        val sessions = getBookingSessions(source)
        return SavedTravelersValidationError(
            missingItems.size,
            valueErrorItems.size,
            missingItems.toLoggingFormat(),
            valueErrorItems.toLoggingFormat(),
            sessions.first,
            sessions.second
        )
    }

    /**
     * Creates an event when travel documents were edited.
     *
     * @param source Source of the event.
     * @param originalForm All traveler data before editation.
     * @param updatedForm All traveler data after editation.
     * @param id Unique traveler id.
     * @return Event for travel documents edited.
     */
    fun createSavedTravelersPassengerEditedTravelDocuments(
        source: Source,
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        id: String
    ) = createSavedTravelersPassengerEdited(
        source = source,
        originalData = originalForm,
        editedData = updatedForm,
        part = SavedTravelersPart.TRAVEL_DOCUMENT,
        travelerIndex = getTravelerIndexById(id)
    )

    /**
     * Creates an event when personal details were edited.
     *
     * @param source Source of the event.
     * @param originalForm All traveler data before editation.
     * @param updatedForm All traveler data after editation.
     * @param id Unique traveler id.
     * @return Event for personal details edited.
     */
    fun createSavedTravelersPassengerEditedPersonalDetails(
        source: Source,
        originalForm: TravelerEditForm,
        updatedForm: TravelerEditForm,
        id: String
    ) = createSavedTravelersPassengerEdited(
        source = source,
        originalData = originalForm,
        editedData = updatedForm,
        part = SavedTravelersPart.PERSONAL_DETAILS,
        travelerIndex = getTravelerIndexById(id)
    )

    /**
     * Creates an event when passenger was deleted.
     *
     * @param id Unique identifier of the traveler.
     * @param source Source of the event.
     * @return Event for passenger deleted.
     */
    fun createSavedTravelersPassengerDeleted(
        id: String,
        source: Source
    ): SavedTravelersPassengerDeleted {
        // The index is resolved when the event is created, so it reflects fetchedTravelers at that
        // moment. An id not in the list is logged as -1.
        val sessions = getBookingSessions(source)
        return SavedTravelersPassengerDeleted(getTravelerIndexById(id), sessions.first, sessions.second)
    }

    /**
     * Creates an event when a passenger in booking was selected.
     *
     * @param source Source of the event.
     * @param passengersCount Total number of passengers.
     * @param selectedPassengerIndex Selected passenger index.
     * @return Event for passenger selected in booking.
     */
    fun createSavedTravelersPassengerSelected(
        source: Source,
        passengersCount: Int,
        selectedPassengerIndex: Int
    ): SavedTravelersPassengerSelected {
        val sessions = getBookingSessions(source)
        // The source goes into the event as well as deciding whether session ids are filled in.
        return SavedTravelersPassengerSelected(
            source,
            passengersCount,
            selectedPassengerIndex,
            sessions.first,
            sessions.second
        )
    }

    /**
     * Creates an event when a passenger is added on add traveler screen.
     *
     * @param source Source of the passenger.
     * @param hasContactInfo TRUE if the passenger has contact info, FALSE otherwise.
     * @param passengersCount Total number of passengers.
     * @param time Birth date of the passenger, or null if unknown.
     * @return Event for passenger added on add traveler screen.
     */
    fun createSavedTravelersPassengerAdded(
        source: Source,
        hasContactInfo: Boolean,
        passengersCount: Int,
        time: DateTime?
    ): SavedTravelersPassengerAdded {
        // A null birth date does not block the event; it is sent with a null traveler type.
        val sessions = getBookingSessions(source)
        val travelerType = time?.let { getTravelerType(it) }
        return SavedTravelersPassengerAdded(hasContactInfo, passengersCount, travelerType, sessions.first, sessions.second)
    }

    /**
     * Creates an event when a passenger is added on add traveler screen.
     *
     * @param source Source of the passenger.
     * @param hasContactInfo TRUE if the passenger has contact info, FALSE otherwise.
     * @param passengersCount Total number of passengers.
     * @param birthDateText Birth date of the passenger in the yyyy-MM-dd format.
     * @return Event for passenger added on add traveler screen.
     */
    fun createSavedTravelersPassengerAdded(
        source: Source,
        hasContactInfo: Boolean,
        passengersCount: Int,
        birthDateText: String
    ): SavedTravelersPassengerAdded {
        // The parsed date goes to the DateTime? overload, which sends a null traveler type
        // whenever the date is null.
        val birthDate = unitsHelper.convertTextToDateTime(birthDateText, "yyyy-MM-dd")
        return createSavedTravelersPassengerAdded(source, hasContactInfo, passengersCount, birthDate)
    }

    /**
     * Creates an event when add traveler screen is left without saving the passenger.
     *
     * @param source Source of the passenger.
     * @param missingItems Missing items that blocked saving.
     * @return Event for add traveler screen left.
     */
    fun createSavedTravelersAddTravelerLeft(
        source: Source,
        missingItems: List<SavedTravelersEditField>
    ): SavedTravelersAddTravelerLeft {
        // The missing items come before their count here, unlike the validation error event, which
        // takes the counts first.
        val sessions = getBookingSessions(source)
        return SavedTravelersAddTravelerLeft(
            missingItems.toLoggingFormat(),
            missingItems.size,
            sessions.first,
            sessions.second
        )
    }

    /**
     * Creates an event when a passenger is selected on add passenger screen.
     *
     * @param source Source of the passenger.
     * @param selectedPassengerIndex Selected passenger index.
     * @return Event for passenger selected on add passenger screen.
     */
    fun createSavedTravelersAddPassengerSelected(source: Source, selectedPassengerIndex: Int): SavedTravelersAddPassengerSelected {
        val sessions = getBookingSessions(source)
        // The source goes into the event as well as deciding whether session ids are filled in.
        return SavedTravelersAddPassengerSelected(source, selectedPassengerIndex, sessions.first, sessions.second)
    }

    /**
     * Creates an event when a passengers are selected in the add passenger screen.
     *
     * @param source Source of the passenger.
     * @param selectedTravelers Ids of the selected travelers of the booking.
     * @param travelers All fetched saved travelers.
     * @return Event for passengers selected to book.
     */
    fun createPassengersSelectedToAdd(
        source: Source,
        selectedTravelers: List<String>,
        travelers: List<RTraveler>
    ): SavedTravelersPassengersSelectedToAdd {
        val sessions = getBookingSessions(source)
        // The count is the number of ids, duplicates included. Each index is looked up in the
        // travelers list passed in, not in accountEngine.fetchedTravelers, and the indexes keep
        // the order of selectedTravelers. An id that is not in the list gives -1.
        return SavedTravelersPassengersSelectedToAdd(
            selectedTravelers.size,
            selectedTravelers.map { travelerId ->
                travelers.indexOfFirst { traveler ->
                    traveler.id == travelerId
                }
            },
            sessions.first,
            sessions.second
        )
    }

    /**
     * Creates an event when the passenger edit button is tapped.
     *
     * @param source Source of the passenger.
     * @param travelerId Traveler id.
     * @return Event for passenger edit button tapped.
     */
    fun createPassengerEditButtonTapped(source: Source, travelerId: String): SavedTravelersPassengerEditButtonTapped {
        val sessions = getBookingSessions(source)
        // Same lookup as getTravelerIndexById; -1 when the id is not among the fetched travelers.
        val selectedTravelerIndex = accountEngine.fetchedTravelers.indexOfFirst { traveler ->
            traveler.id == travelerId
        }
        return SavedTravelersPassengerEditButtonTapped(selectedTravelerIndex, sessions.first, sessions.second)
    }

    /**
     * Creates an event when the passenger delete button is tapped.
     *
     * @param source Source of the passenger.
     * @param travelerId Traveler id.
     * @return Event for passenger delete button tapped.
     */
    fun createPassengerDeleteButtonTapped(source: Source, travelerId: String): SavedTravelersPassengerDeleteButtonTapped {
        val sessions = getBookingSessions(source)
        // Same lookup as getTravelerIndexById; -1 when the id is not among the fetched travelers.
        val selectedTravelerIndex = accountEngine.fetchedTravelers.indexOfFirst { traveler ->
            traveler.id == travelerId
        }
        return SavedTravelersPassengerDeleteButtonTapped(selectedTravelerIndex, sessions.first, sessions.second)
    }

    /**
     * Creates an event when some delete traveler popup option is tapped.
     *
     * @param source Source of the passenger.
     * @param travelerId Traveler id.
     * @param toDelete If the traveler will be deleted.
     * @return Event for delete traveler popup option tapped.
     */
    fun createPassengerDeletePopupOptionTapped(
        source: Source,
        travelerId: String,
        toDelete: Boolean
    ): SavedTravelersPassengerDeletePopupOptionTapped {
        val sessions = getBookingSessions(source)
        // Same lookup as getTravelerIndexById; -1 when the id is not among the fetched travelers.
        val selectedTravelerIndex = accountEngine.fetchedTravelers.indexOfFirst { traveler ->
            traveler.id == travelerId
        }
        // Any tap that does not confirm deletion is logged as CANCEL.
        val option = if (toDelete) SavedTravelersDeletePopupOption.DELETE else SavedTravelersDeletePopupOption.CANCEL
        return SavedTravelersPassengerDeletePopupOptionTapped(selectedTravelerIndex, option, sessions.first, sessions.second)
    }

    /**
     * Creates an event when field item is activated.
     *
     * @param source Source of the event.
     * @param item Activated item.
     * @return Event for activated item.
     */
    fun createSavedTravelersItemActivated(source: Source, item: SavedTravelersEditItem): SavedTravelersItemActivated {
        val sessions = getBookingSessions(source)
        // Both session ids are null unless the source is the booking page.
        return SavedTravelersItemActivated(item, sessions.first, sessions.second)
    }

    /**
     * Creates an event when field item value is changed.
     *
     * @param source Source of the event.
     * @param item Changed item.
     * @return Event for item value changed.
     */
    fun createSavedTravelersItemValueChanged(source: Source, item: SavedTravelersEditItem): SavedTravelersItemValueChanged {
        val sessions = getBookingSessions(source)
        // Both session ids are null unless the source is the booking page.
        return SavedTravelersItemValueChanged(item, sessions.first, sessions.second)
    }

    /**
     * numberOfSavedTravelers defaults to 0 for every screen except the overview, the same value an
     * empty overview list sends. hasContactInfo stays null unless the detail screen passes it, so
     * null means it was not reported, not that the traveler has no contact info.
     */
    private fun createSavedTravelersDisplayed(
        source: Source,
        savedTravelerScreen: SavedTravelersScreen,
        numberOfSavedTravelers: Int = 0,
        hasContactInfo: Boolean? = null
    ): SavedTravelersDisplayed {
        val sessions = getBookingSessions(source)
        return SavedTravelersDisplayed(
            source,
            savedTravelerScreen,
            numberOfSavedTravelers,
            hasContactInfo,
            sessions.first,
            sessions.second
        )
    }

    /**
     * The when is an expression on an enum, so it must cover every SavedTravelersEditField value.
     * Adding a value stops compilation until it is mapped here. Order and duplicates of the input
     * list are kept.
     */
    private fun List<SavedTravelersEditField>.toLoggingFormat() = map { travelersField ->
        when (travelersField) {
            SavedTravelersEditField.NAME -> SavedTravelersEditItem.NAME
            SavedTravelersEditField.SURNAME -> SavedTravelersEditItem.SURNAME
            SavedTravelersEditField.MIDDLE_NAME -> SavedTravelersEditItem.MIDDLE_NAME
            SavedTravelersEditField.GENDER -> SavedTravelersEditItem.GENDER
            SavedTravelersEditField.BIRTH_DATE -> SavedTravelersEditItem.BIRTH_DATE
            SavedTravelersEditField.NATIONALITY -> SavedTravelersEditItem.NATIONALITY
            SavedTravelersEditField.ID_NUMBER -> SavedTravelersEditItem.ID_NUMBER
            SavedTravelersEditField.EXPIRATION_DATE -> SavedTravelersEditItem.EXPIRATION_DATE
            SavedTravelersEditField.NO_EXPIRATION -> SavedTravelersEditItem.NO_EXPIRATION
        }
    }

    /**
     * Index of the traveler in accountEngine.fetchedTravelers at the moment the event is built, so
     * it follows that list's current order. indexOfFirst gives -1 when no traveler has this id,
     * and that -1 is logged as it is.
     */
    private fun getTravelerIndexById(travelerId: String): Int {
        return accountEngine.fetchedTravelers.indexOfFirst { traveler ->
            traveler.id == travelerId
        }
    }

    private fun createSavedTravelersPassengerEdited(
        source: Source,
        originalData: TravelerEditForm,
        editedData: TravelerEditForm,
        part: SavedTravelersPart,
        travelerIndex: Int
    ): SavedTravelersPassengerEdited {
        // Both forms are compared in full whatever part is passed, so a travel document event can
        // still list personal detail fields. The part only labels the event.
        val sessions = getBookingSessions(source)
        val editedFields = findEditedFields(originalData, editedData)
        return SavedTravelersPassengerEdited(editedFields, editedFields.size, part, travelerIndex, sessions.first, sessions.second)
    }

    /**
     * The personal details fields always come before the travel document fields, and each field
     * appears at most once. For example, if only the name and the expiration date changed, the
     * result is [NAME, EXPIRATION_DATE] and the logged count is 2. If nothing changed, the list is
     * empty and the count is 0.
     */
    private fun findEditedFields(
        originalData: TravelerEditForm,
        editedData: TravelerEditForm
    ): List<SavedTravelersEditItem> {
        val changedItems = mutableListOf<SavedTravelersEditItem>()
        changedItems.addAll(findPersonalDetailsEditedFields(originalData.personalDetailsForm, editedData.personalDetailsForm))
        changedItems.addAll(findTravelDocumentEditedFields(originalData.travelDocumentForm, editedData.travelDocumentForm))
        return changedItems
    }

    private fun findPersonalDetailsEditedFields(
        originalData: TravelerEditForm.PersonalDetailsForm,
        editedData: TravelerEditForm.PersonalDetailsForm
    ): List<SavedTravelersEditItem> {
        val changedItems = mutableListOf<SavedTravelersEditItem>()
        // Comparison uses equals, so a value that changes from null to empty counts as edited.
        if (originalData.name != editedData.name) changedItems.add(SavedTravelersEditItem.NAME)
        if (originalData.middleName != editedData.middleName) changedItems.add(SavedTravelersEditItem.MIDDLE_NAME)
        if (originalData.surname != editedData.surname) changedItems.add(SavedTravelersEditItem.SURNAME)
        if (originalData.gender != editedData.gender) changedItems.add(SavedTravelersEditItem.GENDER)
        if (originalData.dateOfBirth != editedData.dateOfBirth) changedItems.add(SavedTravelersEditItem.BIRTH_DATE)
        if (originalData.nationalityCode != editedData.nationalityCode) changedItems.add(SavedTravelersEditItem.NATIONALITY)
        return changedItems
    }

    private fun findTravelDocumentEditedFields(
        originalData: TravelerEditForm.TravelDocumentForm,
        editedData: TravelerEditForm.TravelDocumentForm
    ): List<SavedTravelersEditItem> {
        val changedItems = mutableListOf<SavedTravelersEditItem>()
        // Comparison uses equals, so a value that changes from null to empty counts as edited.
        if (originalData.number != editedData.number) changedItems.add(SavedTravelersEditItem.ID_NUMBER)
        if (originalData.expiration != editedData.expiration) changedItems.add(SavedTravelersEditItem.EXPIRATION_DATE)
        if (originalData.hasNoExpiration != editedData.hasNoExpiration) changedItems.add(SavedTravelersEditItem.NO_EXPIRATION)
        return changedItems
    }

    // Session ids are only tracked for events coming from the booking page.
    private fun getBookingSessions(source: Source): Pair<String?, String?> {
        val bookingSessionId = when (source) {
            Source.BOOKING_PAGE -> preferencesHelper.bookingSessionId
            else -> null
        }

        val searchSessionId = when (source) {
            Source.BOOKING_PAGE -> preferencesHelper.bookingSearchSessionId
            else -> null
        }

        // First is the booking session id and second is the search session id. Every caller reads
        // them positionally, so swapping them would swap the two ids in every event.
        return Pair(bookingSessionId, searchSessionId)
    }

    /**
     * The when is exhaustive over AgeCategory, so a new category fails compilation here until it
     * is mapped to a TravelerType.
     */
    private fun getTravelerType(birthDate: DateTime): TravelerType {
        val ageCategory = ageCategoryFactory.from(birthDate)
        return when (ageCategory) {
            AgeCategory.INFANT -> TravelerType.INFANT
            AgeCategory.CHILD -> TravelerType.CHILD
            AgeCategory.ADULT -> TravelerType.ADULT
        }
    }
}
