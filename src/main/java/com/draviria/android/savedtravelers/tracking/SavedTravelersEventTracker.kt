/*
 * Turns saved-traveler screen actions into analytics events. Each public method does the same two
 * steps in one call: it asks the injected event factory to build an event from its arguments, then
 * hands that event straight to the event helper to send. The class holds no state beyond those two
 * dependencies, so calls need no particular order and each one sends exactly one event. No
 * arguments are checked, filtered or changed here.
 */
package com.draviria.android.savedtravelers.tracking

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.form.SavedTravelersEditField
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.evtevia.skypicker.logging.event.model.enums.SavedTravelersEditItem
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.joda.time.DateTime

class SavedTravelersEventTracker(private val eventFactory: SavedTravelersEventFactory, private val eventHelper: BaseEventHelper) {

    fun trackSavedTravelersDisplayedAdd(source: Source) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersDisplayedAdd(source))
    }

    fun trackSavedTravelersDisplayedDetail(source: Source, isChecked: Boolean) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersDisplayedDetail(source, isChecked))
    }

    fun trackSavedTravelersDisplayedList(source: Source, passengersCount: Int) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersDisplayedList(source, passengersCount))
    }

    fun trackSavedTravelersAddPassengerSelected(source: Source, countSelectedPassenger: Int) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersAddPassengerSelected(source, countSelectedPassenger))
    }

    fun trackSavedTravelersDisplayedEdit(source: Source) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersDisplayedEdit(source))
    }

    fun trackSavedTravelersTravelDocumentAdded(source: Source) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersTravelDocumentAdded(source))
    }

    /**
     * Missing fields and fields with invalid values go in two separate lists. Both lists are
     * forwarded unchanged, and empty lists are sent as they are.
     */
    fun trackSavedTravelersValidationError(source: Source, missingItems: List<SavedTravelersEditField>, valueErrorItems: List<SavedTravelersEditField>) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersValidationError(source, missingItems, valueErrorItems))
    }

    /**
     * The original and updated forms are both forwarded without changes, and this class does no
     * comparison of its own. The personal-details method below works the same way.
     */
    fun trackSavedTravelersPassengerEditedTravelDocuments(source: Source, originalForm: TravelerEditForm, updatedForm: TravelerEditForm, travelerId: String) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerEditedTravelDocuments(source, originalForm, updatedForm, travelerId))
    }

    fun trackSavedTravelersPassengerEditedPersonalDetails(source: Source, originalForm: TravelerEditForm, updatedForm: TravelerEditForm, travelerId: String) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerEditedPersonalDetails(source, originalForm, updatedForm, travelerId))
    }

    /**
     * The factory takes the traveler id first and the source second, which is the reverse of this
     * method's own parameter order.
     */
    fun trackSavedTravelersPassengerDeleted(source: Source, travelerId: String) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerDeleted(travelerId, source))
    }

    fun trackSavedTravelersPassengerSelected(source: Source, totalCount: Int, passengersCount: Int) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerSelected(source, totalCount, passengersCount))
    }

    /**
     * Kotlin picks between this overload and the next one by the static type of the fourth
     * argument. A DateTime or a null value lands here, because the String birthDate overload does
     * not accept null.
     */
    fun trackSavedTravelersPassengerAdded(source: Source, isAdult: Boolean, selectedCount: Int, time: DateTime?) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerAdded(source, isAdult, selectedCount, time))
    }

    /**
     * The birth date is passed as a raw string and is not parsed or validated before it is
     * forwarded.
     */
    fun trackSavedTravelersPassengerAdded(source: Source, isAdult: Boolean, selectedCount: Int, birthDate: String) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersPassengerAdded(source, isAdult, selectedCount, birthDate))
    }

    fun trackSavedTravelersAddTravelerLeft(source: Source, missingItems: List<SavedTravelersEditField>) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersAddTravelerLeft(source, missingItems))
    }

    /**
     * The selected ids and the full traveler list are both forwarded as given, and no matching
     * between them happens in this class.
     */
    fun trackPassengersSelectedToAdd(source: Source, selectedTravelers: List<String>, travelers: List<RTraveler>) {
        eventHelper.sendEvent(eventFactory.createPassengersSelectedToAdd(source, selectedTravelers, travelers))
    }

    fun trackPassengerEditButtonTapped(source: Source, travelerId: String) {
        eventHelper.sendEvent(eventFactory.createPassengerEditButtonTapped(source, travelerId))
    }

    fun trackPassengerDeleteButtonTapped(source: Source, travelerId: String) {
        eventHelper.sendEvent(eventFactory.createPassengerDeleteButtonTapped(source, travelerId))
    }

    /**
     * The confirm flag records which popup option was tapped, and the event is sent for both
     * choices.
     */
    fun trackPassengerDeletePopupOptionTapped(source: Source, travelerId: String, confirm: Boolean) {
        eventHelper.sendEvent(eventFactory.createPassengerDeletePopupOptionTapped(source, travelerId, confirm))
    }

    fun trackSavedTravelersItemActivated(source: Source, item: SavedTravelersEditItem) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersItemActivated(source, item))
    }

    fun trackSavedTravelersItemValueChanged(source: Source, item: SavedTravelersEditItem) {
        eventHelper.sendEvent(eventFactory.createSavedTravelersItemValueChanged(source, item))
    }
}
