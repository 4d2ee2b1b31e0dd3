/*
 * Builds an analytics Event for a click on the add-cabin-bags banner, checking its numbers when
 * constructed and tagging it with fixed routing and labels.
 */
package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AddCabinBagsBannerButtonClickedEvent(private val searchSessionId: String, private val approximateTierMarketing: Int, private val tierMarketing: Int?, private val numberOfCabinBagsAdded: Int) :
    Event {
    init {
        // Tier values must be 0 or 1; anything else, e.g. 2, makes check throw
        // IllegalStateException.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips its range check.
        tierMarketing?.let {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        // Zero bags added is rejected.
        check(numberOfCabinBagsAdded >= 1)
    }
    
    /**
     * Transient keeps these constants out of the encoded payload, so only the four constructor
     * properties are encoded.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "banners"

    @Transient
    override val action: String = "add cabin bags banner button clicked"
}
