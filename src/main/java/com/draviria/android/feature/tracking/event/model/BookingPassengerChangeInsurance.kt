/*
 * Records a passenger's insurance choice changing, with the passenger index, the new InsuranceType
 * and the one it replaced.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.InsuranceType

class BookingPassengerChangeInsurance(
    val index: Int,
    val type: InsuranceType,
    val previousInsurance: InsuranceType,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
