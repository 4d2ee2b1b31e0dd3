/*
 * Models the analytics event raised when a trip type is picked in the search form; the four
 * constructor values are serialized, while the routing and label fields are transient and stay out
 * of the payload.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TripTypeSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val tripType: TripType
) : Event {
    /**
     * Each tier must be 0 or 1; tierMarketing is checked only when non-null, and a value such as 2
     * makes check throw IllegalStateException at construction.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "search form"
    @Transient
    override val action = "trip type selected"
}
