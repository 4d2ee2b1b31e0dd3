/*
 * Builds the analytics event for a guest selection on the hotel search form, checked when built
 * and routed to Bigquery and Logmole. Only the constructor values are serialized; the destinations
 * and labels are fixed and marked transient.
 */
package com.draviria.mobile.events.search.hotelsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GuestsSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val adultsCount: Int,
    private val childrenCount: Int,
    private val childrenAge: List<Int>
) : Event {

    /**
     * Transient keeps the routing list out of the serialized payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "hotels form"
    @Transient
    override val action: String = "guests selected"

    /**
     * A failed check throws IllegalStateException, so no invalid event is created.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tier is allowed; a present tier must be 0 or 1.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        check(adultsCount >= 1)
        check(childrenCount >= 0)
    }
}
