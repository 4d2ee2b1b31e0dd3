/*
 * Builds travel-documents analytics events for the passenger list, a single passenger, field
 * edits, save and cancel presses, and leaving the screen. Each builder passes its arguments
 * straight into the event constructor. The one method with logic, createFormattedExpirationDate,
 * turns an expiry timestamp in seconds into a fixed-pattern date string, and it is the only member
 * that uses unitsHelper.
 */
package com.draviria.android.managemybooking.tracking

import com.draviria.android.core.helper.UnitsHelper
import com.evtevia.skypicker.extension.toLocalDateTime
import com.evtevia.skypicker.logging.event.model.TravelDocumentsLeft
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerCancelButtonPressed
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerEdit
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerListShown
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerSaveButtonPressed
import com.evtevia.skypicker.logging.event.model.TravelDocumentsPassengerShown
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking
import java.util.Locale

class TravelDocumentsEventFactory(
        private val unitsHelper: UnitsHelper
) {

    fun createTravelDocumentsPassengerListShown(passengerCount: Int): TravelDocumentsPassengerListShown {
        return TravelDocumentsPassengerListShown(passengerCount)
    }

    /**
     * trip may be null and is passed through unchanged; passengerIndex is not checked against any
     * range.
     */
    fun createTravelDocumentsPassengerShown(name: String, trip: ManageMyBooking.Trip?, passengerIndex: Int): TravelDocumentsPassengerShown {
        return TravelDocumentsPassengerShown(name, trip, passengerIndex)
    }

    fun createTravelDocumentsPassengerEdit(field: TravelDocumentsPassengerEdit.Field, value: String, passengerIndex: Int): TravelDocumentsPassengerEdit {
        return TravelDocumentsPassengerEdit(field, value, passengerIndex)
    }

    /**
     * documentNumber and trip may both be null. The status comes from the caller instead of being
     * hard-coded per method, as it is in the ticket factories.
     */
    fun createTravelDocumentsPassengerSaveButtonPressed(
            status: TravelDocumentsPassengerSaveButtonPressed.Status,
            documentNumber: String?,
            trip: ManageMyBooking.Trip?,
            passengerIndex: Int
    ): TravelDocumentsPassengerSaveButtonPressed {
        return TravelDocumentsPassengerSaveButtonPressed(status, documentNumber, trip, passengerIndex)
    }

    fun createTravelDocumentsPassengerCancelButtonPressed(passengerIndex: Int): TravelDocumentsPassengerCancelButtonPressed {
        return TravelDocumentsPassengerCancelButtonPressed(passengerIndex)
    }

    fun createTravelDocumentsLeft(documentCount: Int): TravelDocumentsLeft {
        return TravelDocumentsLeft(documentCount)
    }

    /**
     * expirationSeconds is multiplied by 1000 to give milliseconds, so 1_700 becomes 1_700_000
     * before toLocalDateTime. Inputs above Long.MAX_VALUE / 1000 wrap around silently in that
     * multiplication.
     */
    fun createFormattedExpirationDate(expirationSeconds: Long): String {
        val date = (expirationSeconds * 1000L).toLocalDateTime()
        // The pattern is two-digit day, two-digit month and four-digit year, and Locale.ROOT is
        // passed instead of the default locale, so the device's language settings are not used for
        // formatting.
        return unitsHelper.formatTimeWithPattern(date, "dd/MM/yyyy", Locale.ROOT)
    }
}
