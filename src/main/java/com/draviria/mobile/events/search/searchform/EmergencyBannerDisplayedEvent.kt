/*
 * Serializable event reporting that the search form showed an emergency banner; the constructor
 * checks the tier values, while the routing fields are fixed and left out of serialization.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EmergencyBannerDisplayedEvent(

    val searchSessionId: String,

    val approximateTierMarketing: Int,

    val tierMarketing: Int?,

    val type: String,

) : Event {

    init {
        // Accepts only 0 or 1; for example, 2 makes check throw IllegalStateException and
        // construction fails.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips validation entirely.
        if (tierMarketing != null) {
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
    override val category: String = "search form"

    @Transient
    override val action: String = "emergency banner displayed"
}
