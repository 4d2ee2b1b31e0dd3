package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * User got out of the flow, shown when user leaves booking.
 */
class BookingLeft(
    /**
     * Booking screen where the user left. For example flight details/passenger info/payment.
     */
    val screen: Screen,

    /**
     * Reason why the user left booking.
     */
    val reason: BookingErrorShown.Reason,

    /**
     * Names of fields with errors.
     */
    val errorFieldNames: String,

    /**
     * Count of fields with errors.
     */
    val errorFieldsCount: Int,

    /**
     * Names of missing booking fields.
     */
    val missingFieldNames: String,

    /**
     * Count of missing booking fields.
     */
    val missingFieldsCount: Int,

    /**
     * Users unique ID from the frontend.
     */
    val frontendUserId: String?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
