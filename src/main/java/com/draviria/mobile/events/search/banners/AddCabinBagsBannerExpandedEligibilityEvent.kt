/*
 * Serializable search-session event whose init block rejects tier values outside 0..1 and whose
 * routing fields are transient, so only the three constructor values are encoded.
 */
package com.draviria.mobile.events.search.banners

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AddCabinBagsBannerExpandedEligibilityEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?
) : Event {

    /**
     * Each failed check throws IllegalStateException, so approximateTierMarketing = 2 stops
     * construction; a null tierMarketing skips its two checks.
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
    override val action: String = "add cabin bags banner expanded eligibility"
}
