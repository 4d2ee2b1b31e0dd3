/*
 * Models a search filter being displayed as a serializable Event that is sent to Bigquery and
 * Logmole; construction validates both tier values.
 */
package com.draviria.mobile.events.search.filter

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.Filter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * event type: displayed on search
 */
@Serializable
data class DisplayedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val filter: Filter,
    val tripType: TripType,
) : Event {

    /**
     * check throws IllegalStateException during construction, so an approximateTierMarketing of 2
     * or -1 rejects the event.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tierMarketing skips validation entirely.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    /**
     * Transient keeps these fixed routing and naming values out of the serialized payload.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "filter"

    @Transient
    override val action: String = "displayed"
}
