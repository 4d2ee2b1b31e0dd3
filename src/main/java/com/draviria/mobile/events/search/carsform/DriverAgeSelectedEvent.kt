/*
 * Represents the driver age chosen on the cars search form as a serializable event, checking its
 * values when it is built and fixing where it is sent.
 */
package com.draviria.mobile.events.search.carsform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DriverAgeSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val age: Int
) : Event {
    /**
     * A failed check throws IllegalStateException, so an age of 17 or a tier of 2 stops the event
     * from being built; a null tierMarketing skips its checks.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        check(age >= 18)
    }

    /**
     * Transient keeps these fixed values out of the serialized payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "cars form"

    @Transient
    override val action: String = "driver age selected"

}
