/*
 * A CreateStepException that always carries a non-null CheckFlights response, with the default
 * message and cause.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

class CreateStepDuplicateBookingException(checkFlightsResponse: CheckFlightsResponse) :
    CreateStepException(checkFlightsResponse)
