/*
 * Log event pairing an error category with the user's answer to it, both taken from the Booking
 * enums, plus the common booking properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Answer
import com.draviria.android.feature.tracking.event.model.enums.Booking.ErrorCategory

class BookingErrorUserResponse(
    val errorCategory: ErrorCategory,
    val answer: Answer,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
