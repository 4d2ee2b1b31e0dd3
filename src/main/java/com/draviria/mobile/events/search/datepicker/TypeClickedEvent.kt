/*
 * Records a click on a date type in the search date picker, with session, tier, sector, trip and
 * current departure and return date types. Construction validates the numeric fields. The fixed
 * routing and naming values are excluded from the serialized payload.
 */
package com.draviria.mobile.events.search.datepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.DateType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TypeClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val sectorIndex: Int?,
    val tripType: TripType?,
    val variant: Variant,
    val currentDepartureType: DateType,
    val currentReturnType: DateType?,
) : Event {

    init {
        // check throws IllegalStateException, so an out-of-range value fails construction.
        // Nullable fields are checked only when present, so null always passes.
        check(approximateTierMarketing in 0..1)
        tierMarketing?.let { check(it in 0..1) }
        sectorIndex?.let { check(it >= 0) }
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "date picker"

    @Transient
    override val action: String = "type clicked"
}
