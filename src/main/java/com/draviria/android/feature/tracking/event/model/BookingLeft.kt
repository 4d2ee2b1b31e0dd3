/*
 * Records leaving the booking flow on a screen, with a BookingErrorShown.Reason and the error and
 * missing fields, each given as a name string plus a count.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingLeft(
    val screen: Screen,
    val reason: BookingErrorShown.Reason,
    val errorFieldNames: String,
    val errorFieldsCount: Int,
    val missingFieldNames: String,
    val missingFieldsCount: Int,
    val frontendUserId: String?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
