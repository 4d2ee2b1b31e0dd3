/*
 * Describes a search-form sector deletion as a serializable Event whose transient fields, kept out
 * of the serialized form, fix its destinations and labels; init validates the constructor values.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SectorDeletedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val tripType: TripType,
    val sectorIndex: Int,
) : Event {
    /**
     * check throws IllegalStateException: both tiers must be 0 or 1 (a null tierMarketing is
     * skipped) and sectorIndex must be non-negative, so -1 fails.
     */
    init {
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
        check(sectorIndex >= 0)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "search form"
    @Transient
    override val action: String = "sector deleted"
}
