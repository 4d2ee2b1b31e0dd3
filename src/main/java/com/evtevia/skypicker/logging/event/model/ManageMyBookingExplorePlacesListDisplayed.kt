/*
 * Log event for a shown explore places list of one booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingExplorePlacesListDisplayed(val bookingId: Int) : BaseLogEvent()
