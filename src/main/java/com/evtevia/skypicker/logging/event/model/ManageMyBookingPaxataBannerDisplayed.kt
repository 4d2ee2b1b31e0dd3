/*
 * Data class event holding departure and arrival times as Long values plus a booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class ManageMyBookingPaxataBannerDisplayed(
    val departureTime: Long,
    val arrivaltime: Long,
    val bookingId: Int
) : BaseLogEvent()
