package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * Event fired when input text is changed
 */
class BookingInputChanged(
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
     * Value after text was changed eg. name, country
     */
    @GdprRestricted
    val value: String,

    /**
     * Index of the passenger being edited, if any.
     */
    val editingPassengerIndex: Int? = null,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
