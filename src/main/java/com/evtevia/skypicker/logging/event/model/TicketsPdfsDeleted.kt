package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when ticket pdfs (E-ticket etc.) for given [bookingId] are deleted.
 * @param bookingId
 */
class TicketsPdfsDeleted(val bookingId: Int) : BaseLogEvent()
