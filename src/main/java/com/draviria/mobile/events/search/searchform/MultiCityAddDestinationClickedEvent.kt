/*
 * Serializable event reporting a click on the search form's multi-city add-destination control;
 * construction validates the tier values and the sector index, and the transient routing fields
 * stay out of the serialized payload.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MultiCityAddDestinationClickedEvent(

    val searchSessionId: String,

    val approximateTierMarketing: Int,

    val tierMarketing: Int?,

    val sectorIndex: Int,

    ) : Event {
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        // The sector index starts at 1, so 0 or any negative value throws IllegalStateException
        // from check.
        check(sectorIndex >= 1)
    }

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "search form"

    @Transient
    override val action: String = "multi city add destination clicked"
}
