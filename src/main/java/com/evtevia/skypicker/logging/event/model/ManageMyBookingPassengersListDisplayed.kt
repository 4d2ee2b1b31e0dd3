/*
 * Log event carrying only the numeric id of the booking concerned.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingPassengersListDisplayed(val bookingId: Int) : BaseLogEvent()
