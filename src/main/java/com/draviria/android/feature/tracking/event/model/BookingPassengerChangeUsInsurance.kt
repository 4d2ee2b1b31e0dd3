/*
 * Has the same fields as BookingPassengerChangeInsurance under a separate class name, so a US
 * insurance change is a distinct event type.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.InsuranceType

class BookingPassengerChangeUsInsurance(
    val index: Int,
    val type: InsuranceType,
    val previousInsurance: InsuranceType,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
