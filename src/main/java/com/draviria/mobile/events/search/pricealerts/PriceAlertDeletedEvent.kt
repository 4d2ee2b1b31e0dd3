/*
 * Describes a price alert deletion as a serializable event for a search session. The Transient
 * routing and label properties stay out of the serialized form, so only the three constructor
 * values are written.
 */
package com.draviria.mobile.events.search.pricealerts

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PriceAlertDeletedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
) : Event {

    /**
     * check throws IllegalStateException, so a tier of 2 or -1 fails construction. A null
     * tierMarketing skips its check.
     */
    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let {
            check(it in 0..1)
        }
    }

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "price alerts"

    @Transient
    override val action: String = "price alert deleted"
}
