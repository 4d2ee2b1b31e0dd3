package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.Status

/**
 * Log event holding a single Status value, fixed at construction.
 */
class BookingAncillaryLoaded(val status: Status) : BaseLogEvent()
