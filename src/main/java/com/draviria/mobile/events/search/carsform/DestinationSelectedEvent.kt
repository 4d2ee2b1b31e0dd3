/*
 * Records choosing a place in the cars form as a serializable event for the same two destinations,
 * with selectedFor giving the RentalAction the place was chosen for.
 */
package com.draviria.mobile.events.search.carsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable

@Serializable
data class DestinationSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val place: String,
    private val selectedFor: RentalAction,
) : Event {

    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    override val module: String = "search"
    override val category: String = "cars form"
    override val action: String = "destination selected"

    /**
     * These tier rules match the date event: each value must be 0 or 1, and a null tierMarketing
     * is skipped; place is not checked.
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
