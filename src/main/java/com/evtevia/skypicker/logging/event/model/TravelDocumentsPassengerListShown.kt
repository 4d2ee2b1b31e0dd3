package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when a list of passengers for booking with [bookingId] is shown.
 * @param bookingId
 */
class TravelDocumentsPassengerListShown(
    val bookingId: Int
) : BaseLogEvent()
