/*
 * Fare-lock analytics event for a change of duration category. The token, the category and the
 * price are serialized. The routing fields stay constant and transient, and construction enforces
 * a price that is not negative.
 */
package com.draviria.mobile.events.ancillaries.farelock

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DurationCategoryChangedEvent(
    private val bookingToken: String,
    private val durationCategory: String,
    private val price: Double,
) : Event {
    /**
     * check throws IllegalStateException on a negative price such as -1.0, while 0.0 passes. NaN
     * also fails because NaN >= 0.0 is false.
     */
    init {
        check(price >= 0.0)
    }

    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "ancillaries"
    @Transient
    override val category: String = "fare lock"
    @Transient
    override val action: String = "duration category changed"
}
