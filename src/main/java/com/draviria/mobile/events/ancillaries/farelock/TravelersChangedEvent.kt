/*
 * Serializable fare lock traveler-count event; building it validates the counts and price, and the
 * fixed metadata fields stay out of the payload.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TravelersChangedEvent(
    private val bookingToken: String,
    private val adultCount: Int,
    private val childrenCount: Int,
    private val infantCount: Int,
    private val price: Double,
) : Event {

    /**
     * check throws IllegalStateException, so zero adults or any negative count or price fails when
     * the event is built.
     */
    init {
        check(adultCount >= 1)
        check(childrenCount >= 0)
        check(infantCount >= 0)
        check(price >= 0)
    }

    /**
     * Transient keeps these constant values out of the serialized output.
     */
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "ancillaries"
    @Transient
    override val category: String = "fare lock"
    @Transient
    override val action: String = "travelers changed"
}
