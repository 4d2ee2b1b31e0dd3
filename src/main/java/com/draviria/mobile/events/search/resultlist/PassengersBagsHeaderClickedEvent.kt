/*
 * Records a click on the passengers and bags header for a search session, carrying the same two
 * tier fields; init enforces the 0..1 range and @Transient keeps routing and labels out of
 * serialized data.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PassengersBagsHeaderClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?
) : Event {
    init {
        // Tier values are limited to 0 or 1
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * Transient properties take their defaults on decoding, so every instance routes to Bigquery
     * and Logmole.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "passengers bags header clicked"
}
