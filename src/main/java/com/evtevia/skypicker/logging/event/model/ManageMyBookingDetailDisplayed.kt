/*
 * Log event for a shown booking detail; the booking id may be null.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingDetailDisplayed(val bookingId: Int?) : BaseLogEvent()
