/*
 * Models a hotels-form destination choice as a serializable event carrying the session id, tier
 * values and chosen place. Transient properties route it to Bigquery and Logmole and name it.
 */
package com.draviria.mobile.events.search.hotelsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DestinationSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val place: String
) : Event {

    init {
        // Construction fails with IllegalStateException unless approximateTierMarketing is 0 or 1.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing is accepted without a range check.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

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
    override val action: String = "destination selected"

}
