/*
 * A tracking event carrying the ids and counts of the bookings in the list that was shown.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The bookings list was shown, with the bookings it held.
 */
@Serializable
class BookingListDisplayed(
    val bookingIds: List<Int>,
    val countOfActiveTrips: Int,
    val countOfPastTrips: Int,
) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "mmb"
    /**
     * Category and action together identify this kind of event.
     */
    @Transient
    override val category: String = "booking list"
    @Transient
    override val action: String = "list displayed"
}
