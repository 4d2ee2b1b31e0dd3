package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent

/**
 * Reporting event dispatched when user removes any of the passengers.
 */
class BookingPassengerRemove(
    /**
     * Index of removed passenger
     */
    val index: Int,

    /**
     * Whether the removed passenger was an insta passenger
     */
    val wasInstaPassenger: Int,

    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
