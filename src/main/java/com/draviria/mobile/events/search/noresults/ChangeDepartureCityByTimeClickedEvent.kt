/*
 * Same shape as the money-clicked event, differing only in its action label. Serialization carries
 * just the session id and the two tier values.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChangeDepartureCityByTimeClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?
) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "no results"

    @Transient
    override val action = "change departure city by time clicked"

    /**
     * Construction fails with IllegalStateException for any tier outside 0..1. For example,
     * tierMarketing = -1 fails, while a null tierMarketing passes unchecked.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }
}
