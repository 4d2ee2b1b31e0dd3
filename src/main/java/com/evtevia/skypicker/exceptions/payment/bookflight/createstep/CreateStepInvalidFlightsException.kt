/*
 * Requires a non-null CheckFlights response, which the parent stores and includes in toString.
 */
package com.evtevia.skypicker.exceptions.payment.bookflight.createstep

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

class CreateStepInvalidFlightsException(
    checkFlightsResponse: CheckFlightsResponse
) : CreateStepException(checkFlightsResponse)
