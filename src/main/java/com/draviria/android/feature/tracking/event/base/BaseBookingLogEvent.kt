package com.draviria.android.feature.tracking.event.base

/**
 * Booking events carry the search type and the booking and search session ids.
 */
open class BaseBookingLogEvent(commonProperties: CommonProperties) : BaseLogEvent() {

    val searchType: String = commonProperties.searchType
    val bookingSessionId: String = commonProperties.bookingSessionId
    val searchSessionId: String = commonProperties.searchSessionId

    data class CommonProperties(
        val searchType: String,
        val bookingSessionId: String,
        val searchSessionId: String,
    )
}
