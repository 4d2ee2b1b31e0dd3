/*
 * Copies a search type, a booking session id and a search session id from a CommonProperties
 * bundle into public fields, so every subclass carries them on top of BaseLogEvent.
 */
package com.evtevia.skypicker.logging.event.base

import com.squareup.moshi.JsonClass

open class BaseBookingLogEvent(commonProperties: CommonProperties) : BaseLogEvent() {

    @JvmField val searchType: String = commonProperties.searchType
    @JvmField val bookingSessionId: String = commonProperties.bookingSessionId
    @JvmField val searchSessionId: String = commonProperties.searchSessionId

    /**
     * Moshi reads and writes this bundle through BaseBookingLogEvent_CommonPropertiesJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class CommonProperties(
            val searchType: String,
            val bookingSessionId: String,
            val searchSessionId: String
    )
}
