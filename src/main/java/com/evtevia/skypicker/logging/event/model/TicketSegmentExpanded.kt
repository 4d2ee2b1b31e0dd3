package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * Emitted when a segment of a trip is expanded.
 * @param bookingId id of the booking which the ticket belongs to.
 * @param indexSegment Order of this segment across the trip.
 * @param checkInPhase Check-in phase at the time of expansion.
 */
class TicketSegmentExpanded(
    val bookingId: Int,
    val indexSegment: Int,
    val checkInPhase: String
) : BaseLogEvent()
