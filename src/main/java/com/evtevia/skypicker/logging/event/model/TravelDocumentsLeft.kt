/*
 * Log event whose only payload is the booking id, an Int.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class TravelDocumentsLeft(val bookingId: Int) : BaseLogEvent()
