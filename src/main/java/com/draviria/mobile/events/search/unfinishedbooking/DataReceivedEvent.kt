/*
 * Analytics event for unfinished-booking data arriving in a search session; construction checks
 * both marketing tiers, and the transient routing fields stay out of the serialized output.
 */
package com.draviria.mobile.events.search.unfinishedbooking

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Tracks when data is received for the unfinished booking.
 */
@Serializable
data class DataReceivedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val hasUnfinishedBooking: Boolean,
) : Event {
    init {
        // The value is an Int that must be 0 or 1; for example, 2 fails the next check with
        // IllegalStateException.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips these checks, so it may be absent while the approximate tier
        // is still validated.
        tierMarketing?.let {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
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
    override val category: String = "unfinished booking"

    @Transient
    override val action: String = "data received"
}
