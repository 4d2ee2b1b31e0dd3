/*
 * Event model for the user's answer to a booking error; it pairs an error category with the chosen
 * Answer and performs no validation.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Answer
import com.draviria.android.feature.tracking.event.model.enums.Booking.ErrorCategory

class BookingErrorUserResponse(
    val errorCategory: ErrorCategory,
    val answer: Answer,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
