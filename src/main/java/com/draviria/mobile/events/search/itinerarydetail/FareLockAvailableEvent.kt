/*
 * Describes a fare lock being offered on an itinerary detail view, with passenger counts, booking
 * token, price and the offered categories. The constructor validates the numbers. The routing
 * values required by Event are marked Transient, so they are kept out of the serialized payload.
 */
package com.draviria.mobile.events.search.itinerarydetail

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FareLockAvailableEvent(
    private val adultCount: Int,
    private val bookingToken: String,
    private val childrenCount: Int,
    private val infantCount: Int,
    private val price: Double,
    private val preselectedCategory: String,
    private val offeredCategories: List<String>
) : Event {
    /**
     * check throws IllegalStateException on the first failing rule, so adultCount 0 or price -1.0
     * stops the event from being built at all.
     */
    init {
        check(adultCount >= 1)
        check(childrenCount >= 0)
        check(infantCount >= 0)
        check(price >= 0.0)
    }

    /**
     * Transient fields need an initializer, which these have, and they are skipped when encoding.
     */
    @Transient
    override val destinations = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module = "search"

    @Transient
    override val category = "itinerary detail"

    @Transient
    override val action = "fare lock available"
}
