/*
 * Records the outcome of a save-booking call as a booking log event built on shared
 * CommonProperties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * The four check flags are non-null Booleans, while the status, message, error and identifier
 * texts may all be null.
 */
class BookingSaveBookingResponseReceived(
        val status: String?,
        val msg: String?,
        val message: String?,
        val errors: String?,
        val flightsChecked: Boolean,
        val transfersChecked: Boolean,
        val flightsInvalid: Boolean,
        val transfersInvalid: Boolean,
        val bookingID: String?,
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
