/*
 * Serializable search-session event carrying tier values and a trip type; its init block rejects
 * tiers outside 0..1, and its transient destination, module, category and action fields stay out
 * of the encoded payload.
 */
package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BagsPromotionDisplayedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val tripType: TripType
) : Event {

    /**
     * A value of -1 or 2 makes check throw IllegalStateException; a null tierMarketing is accepted
     * without checks.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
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
    override val category: String = "banners"

    @Transient
    override val action: String = "bags promotion displayed"
}
