/*
 * Records a URL change in the booking webview as a serializable event; the constructor values form
 * the encoded payload, while the routing fields below are fixed and transient.
 */
package com.draviria.mobile.events.booking.webview

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UrlChangedEvent(
    val bookingSessionId: String,
    val hasVirtualInterlining: Boolean,
    val searchSessionId: String?,
    val tierMarketing: Int,
    val tripType: TripType,
    val url: String
) : Event {
    /**
     * Routed to the same two destinations as the initialization event, but never encoded with the
     * payload.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "booking"
    @Transient
    override val category = "webview"
    @Transient
    override val action = "url changed"
}
