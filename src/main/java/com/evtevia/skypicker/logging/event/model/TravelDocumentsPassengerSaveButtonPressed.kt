package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.LoggingEnum
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking

/**
 * Emitted when save button is pressed.
 * @param status Title of the result state. See [Status].
 * @param reason Name of the unfilled required field, or a failure reason (in case of failed request).
 * @param bookingId
 */
class TravelDocumentsPassengerSaveButtonPressed(
    val status: Status,
    val reason: String?,
    val trip: ManageMyBooking.Trip?,
    val bookingId: Int
) : BaseLogEvent() {
    /**
     * Logged as "Success" or "Failed" rather than the constant name; [reason] may be null, e.g.
     * when nothing needs explaining.
     */
    enum class Status(override val value: String) : LoggingEnum {
        SUCCESS("Success"),
        FAILED("Failed")
    }
}
