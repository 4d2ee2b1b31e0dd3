/*
 * Log event for the changes and cancellation screen of a booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingChangesAndCancellationDisplayed(val bookingId: Int) : BaseLogEvent()
