/*
 * Describes the user choosing an offered fare lock. It takes the same fields and checks as the
 * availability event and differs only in the action value. Its serialized payload holds just the
 * constructor properties, because the routing values are Transient.
 */
package com.draviria.mobile.events.search.itinerarydetail

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FareLockSelectedEvent(
    private val adultCount: Int,
    private val bookingToken: String,
    private val childrenCount: Int,
    private val infantCount: Int,
    private val price: Double,
    private val preselectedCategory: String,
    private val offeredCategories: List<String>
) : Event {
    /**
     * The rules match the availability event: at least one adult, and children, infants and price
     * must not be negative. Zero children or a 0.0 price is accepted.
     */
    init {
        check(adultCount >= 1)
        check(childrenCount >= 0)
        check(infantCount >= 0)
        check(price >= 0.0)
    }

    @Transient
    override val destinations = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module = "search"

    @Transient
    override val category = "itinerary detail"

    /**
     * This is the only routing value that differs from the availability event.
     */
    @Transient
    override val action = "fare lock selected"
}
