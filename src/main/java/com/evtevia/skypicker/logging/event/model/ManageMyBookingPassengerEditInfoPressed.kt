/*
 * Data class, so equals, hashCode and toString cover both bookingId and index.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

data class ManageMyBookingPassengerEditInfoPressed(val bookingId: Int, val index: Int) : BaseLogEvent()
