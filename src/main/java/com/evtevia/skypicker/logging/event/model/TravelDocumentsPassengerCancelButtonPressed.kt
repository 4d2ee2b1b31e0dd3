package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when passenger details dialog is canceled.
 * @param bookingId
 */
class TravelDocumentsPassengerCancelButtonPressed(
    val bookingId: Int
) : BaseLogEvent()
