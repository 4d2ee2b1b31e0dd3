/*
 * Records an expand click on a flight segment's info as an analytics event. It matches the
 * collapse event except for its action label, and only the five constructor values are serialized.
 */
package com.draviria.mobile.events.search.itinerarydetail

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FlightInfoExpandButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val sectorIndex: Int,
    private val segmentIndex: Int
) : Event {
    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
        check(sectorIndex >= 0)
        check(segmentIndex >= 0)
    }

    /**
     * Transient keeps destinations and the three labels out of the serialized output, so they
     * never reach the payload.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "itinerary detail"

    @Transient
    override val action: String = "flight info expand button clicked"
}
