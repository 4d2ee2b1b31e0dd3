package com.evtevia.skypicker.exceptions.payment.bookflight.createstep

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import java.io.IOException

/**
 * The exception is thrown when the response of the CheckFlights request is not valid.
 * It contains the CheckFlights response, if any.
 */
open class CreateStepException(
    val checkFlightsResponse: CheckFlightsResponse? = null,
    message: String = "Invalid response",
    cause: Throwable? = null
) : IOException(message, cause) {

    /**
     * The message is left out, so "Invalid response" never shows here; a missing cause or response
     * prints as null.
     */
    override fun toString(): String = "${this.javaClass.name} " +
        "{ cause: $cause, checkFlightsResponse: $checkFlightsResponse }"
}
