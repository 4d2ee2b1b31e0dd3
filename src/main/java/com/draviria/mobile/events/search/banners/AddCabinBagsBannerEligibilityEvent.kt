/*
 * Builds an analytics Event for eligibility for the add-cabin-bags banner, with the same tier
 * checks and routing as the click event but no bag count.
 */
package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AddCabinBagsBannerEligibilityEvent(private val searchSessionId: String, private val approximateTierMarketing: Int, private val tierMarketing: Int?) :
    Event {
    init {
        // Either tier value outside 0..1, e.g. -1, throws IllegalStateException when constructed.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // Null means the value is absent and is accepted.
        tierMarketing?.let {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * The type is inferred as List<Destination> from listOf, which matches the overridden
     * property.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "banners"

    @Transient
    override val action: String = "add cabin bags banner eligibility"
}
