package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.InsuranceType

/**
 * Changing the insurance type of a passenger
 */
class BookingPassengerChangeInsurance(
    /**
     * Index of the passenger
     */
    val index: Int,

    /**
     * New insurance type
     */
    val type: InsuranceType,

    /**
     * Previous insurance type before the change
     */
    val previousInsurance: InsuranceType,

    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
