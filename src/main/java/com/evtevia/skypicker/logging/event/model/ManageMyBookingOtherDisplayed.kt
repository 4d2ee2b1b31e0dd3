/*
 * Log event carrying only the numeric id of the booking it concerns.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingOtherDisplayed(val bookingId: Int) : BaseLogEvent()
