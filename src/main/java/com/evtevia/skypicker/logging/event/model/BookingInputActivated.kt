package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * Logged when a booking input field is activated. editingPassengerIndex defaults to null, so pass
 * it only when a passenger is being edited. Common properties go to BaseBookingLogEvent.
 */
class BookingInputActivated(
    /**
     * Field name. For an example: first_name, birth_date, country ...
     */
    val fieldName: String,

    /**
     * Type of a field, see [InputCategory].
     */
    val inputCategory: InputCategory,

    /**
     * Booking screen of the field - for example flight details/passenger info/payment.
     */
    val screen: Screen,

    /**
     * Index of the passenger being edited, if any.
     */
    val editingPassengerIndex: Int? = null,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
