package com.draviria.android.feature.mmb.bookingdetail.api.model.common

/**
 * Hidden segments stay in the itinerary; use Sector.nonHiddenSegments to leave them out.
 */
data class BookingCommon(
    val id: Int,
    val authToken: String,
    /**
     * All sectors include all segments that are shown in the booking detail (including hidden segments)
     */
    val itinerary: Itinerary,
    val description: Description,
    /**
     * All passengers included in the booking
     */
    val passengers: List<Passenger>
)
