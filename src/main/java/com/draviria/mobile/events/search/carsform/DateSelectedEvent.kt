/*
 * Records picking rental dates in the cars form as a serializable event for two destinations; the
 * dates go through LocalDateSerializer, and init rejects bad values at construction.
 */
package com.draviria.mobile.events.search.carsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.serialization.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class DateSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    @Serializable(with = LocalDateSerializer::class)
    private val pickUpDate: LocalDate,
    @Serializable(with = LocalDateSerializer::class)
    private val dropOffDate: LocalDate,
    private val days: Int,
) : Event {

    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    override val module: String = "search"
    override val category: String = "cars form"
    override val action: String = "date selected"

    init {
        // check throws IllegalStateException, so only 0 or 1 is accepted here; a value of 2 stops
        // construction.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips its range check.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        // Zero days passes, and days is not compared with the two dates.
        check(days >= 0)
    }
}
