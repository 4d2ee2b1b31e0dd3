/*
 * Records the rating a user saves on the NPS feedback screen; construction throws
 * IllegalStateException unless both tier flags and the rating are in range, and the fixed routing
 * fields below stay out of the serialized form.
 */
package com.draviria.mobile.events.search.npsfeedback

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Logs the rating saved on the NPS feedback screen.
 */
@Serializable
data class RateSavedEvent(val searchSessionId: String,
                          val approximateTierMarketing: Int,
                          val tierMarketing: Int?,
                          val value: Int,
                          val text: String,
                          val navigationSource: NavigationSource) : Event {

    init {
        check(approximateTierMarketing in 0..1)
        // A null tier flag skips its check; any non-null value must be 0 or 1.
        tierMarketing?.let {
            check(tierMarketing in 0..1)
        }
        // A rating of 0 or 6 fails here, while 1 through 5 pass.
        check(value in 1..5)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "nps feedback"
    @Transient
    override val action: String = "rate saved"

}
