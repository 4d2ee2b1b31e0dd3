/*
 * Records that the NPS feedback screen was shown, with the same session, tier and navigation
 * fields as the saved-rating event but no rating; the init block applies the same 0..1 checks to
 * the tier flags.
 */
package com.draviria.mobile.events.search.npsfeedback

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Logs when the feedback screen is displayed to the user.
 */
@Serializable
data class ScreenDisplayedEvent(val searchSessionId: String,
                                val approximateTierMarketing: Int,
                                val tierMarketing: Int?,
                                val navigationSource: NavigationSource) : Event {

    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let {
            check(tierMarketing in 0..1)
        }
    }

    /**
     * Marked Transient, so these constant values are not written to or read from the serialized
     * payload; every instance reports them unchanged.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "nps feedback"
    @Transient
    override val action: String = "screen displayed"

}
