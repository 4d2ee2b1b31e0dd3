/*
 * Serializable analytics event for expanding more sorting options in search filters, validated on
 * construction, with constant routing and labels kept out of the payload.
 */
package com.draviria.mobile.events.search.filter

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * [module] search
 * [category] filter
 * [action] sorting more options expanded
 */
@Serializable
data class SortingMoreOptionsExpandedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val tripType: TripType
) : Event {
    init {
        // check throws IllegalStateException for values outside 0..1; a null tierMarketing skips
        // validation.
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
    }

    /**
     * Transient excludes these constants from serialization.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "search"

    @Transient
    override val category = "filter"

    @Transient
    override val action = "sorting more options expanded"
}
