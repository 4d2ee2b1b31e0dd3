/*
 * Records a collapse click on a flight segment's info as an analytics event. The five constructor
 * values form the serialized payload, while the routing and the labels come from fixed Event
 * overrides.
 */
package com.draviria.mobile.events.search.itinerarydetail

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FlightInfoCollapseButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val sectorIndex: Int,
    private val segmentIndex: Int
) : Event {
    /**
     * Construction throws IllegalStateException for a flag outside 0..1 or a negative index; for
     * example, sectorIndex = -1 fails, while a null tierMarketing skips its check.
     */
    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
        check(sectorIndex >= 0)
        check(segmentIndex >= 0)
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "itinerary detail"

    @Transient
    override val action = "flight info collapse button clicked"
}
