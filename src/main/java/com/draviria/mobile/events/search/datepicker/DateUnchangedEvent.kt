/*
 * Records, as a serializable event, that the user left the search dates unchanged in the date
 * picker, and validates its fields when it is constructed.
 */
package com.draviria.mobile.events.search.datepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DateUnchangedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val sectorIndex: Int?,
    val tripType: TripType?,
    val variant: Variant,
    val secondsSpentOnPicker: Int
) : Event {
    /**
     * Transient keeps these fixed routing and label values out of the serialized form.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "date picker"
    @Transient
    override val action = "date unchanged"

    /**
     * Each check throws IllegalStateException, so a value such as approximateTierMarketing 2 or
     * secondsSpentOnPicker -1 stops construction.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing or sectorIndex skips its range check.
        tierMarketing?.let { check(it >= 0); check(it <= 1) }
        check(sectorIndex == null || sectorIndex >= 0)
        check(secondsSpentOnPicker >= 0)
    }
}
