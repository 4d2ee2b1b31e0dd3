/*
 * Models a hotels-form date choice as a serializable event. The constructor fields form the
 * payload, with both dates written through LocalDateSerializer, while the Transient routing and
 * naming values stay out of it.
 */
package com.draviria.mobile.events.search.hotelsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.serialization.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DateSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    @Serializable(with = LocalDateSerializer::class)
    private val checkInDate: LocalDate,
    @Serializable(with = LocalDateSerializer::class)
    private val checkOutDate: LocalDate,
    private val days: Int
) : Event {

    init {
        // check throws IllegalStateException, so a value outside 0..1, such as 2, fails
        // construction.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips the range check; otherwise it must also be 0 or 1.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
        // days is not compared with the gap between checkInDate and checkOutDate.
        check(days >= 1)
    }

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "hotels form"
    @Transient
    override val action: String = "date selected"

}
