package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Log event that takes no constructor arguments and has no fields of its own.
 */
class BookingAncillaryTryAgainPressed : BaseLogEvent()
