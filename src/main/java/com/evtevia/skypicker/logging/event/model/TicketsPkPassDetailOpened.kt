package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when PkPass detail for [bookingId] is opened.
 * @param bookingId
 */
class TicketsPkPassDetailOpened(val bookingId: Int) : BaseLogEvent()
