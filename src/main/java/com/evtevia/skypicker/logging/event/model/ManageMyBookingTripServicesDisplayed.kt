/*
 * Log event whose only field is the numeric booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingTripServicesDisplayed(val bookingId: Int) : BaseLogEvent()
