/*
 * Models a filter reset on search as a serializable Event with the same tier checks and
 * destinations as the displayed event; only its action differs.
 */
package com.draviria.mobile.events.search.filter

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.Filter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * event type: filter reset on search
 */
@Serializable
data class ResetEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val tripType: TripType,
    val filter: Filter
) : Event {

    /**
     * Both tier fields must be 0 or 1, so a value of 3 fails here with IllegalStateException.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // Null means no exact tier, so nothing is checked.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "filter"

    /**
     * The action distinguishes this event from others in the same module and category.
     */
    @Transient
    override val action: String = "reset"

}
