/*
 * Log event for tapping help, with booking id and departure time.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingHelpTapped(val bookingId: Int, val departureTime: Long) : BaseLogEvent()
