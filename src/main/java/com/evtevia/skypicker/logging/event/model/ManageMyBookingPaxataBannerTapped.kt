/*
 * Same fields as ManageMyBookingPaxataBannerDisplayed: two Long times and a booking id, compared
 * field by field.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class ManageMyBookingPaxataBannerTapped(
    val departureTime: Long,
    val arrivaltime: Long,
    val bookingId: Int
) : BaseLogEvent()
