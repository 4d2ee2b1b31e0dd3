/*
 * Describes the event raised when a page of fare locks loads, carrying paging values and excluded
 * statuses. Its routing values are fixed and left out of serialization.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ListLoadedEvent(
    val excludedFareLockStatuses: List<FareLockStatus>,
    val pageNumber: Double,
    val itemsCount: Double,
    val hasMoreItems: Boolean
) : Event {

    /**
     * Construction, including deserialization, throws IllegalStateException when pageNumber is
     * below 1 or itemsCount is negative; for example, a pageNumber of 0.0 fails.
     */
    init {
        check(pageNumber >= 1)
        check(itemsCount >= 0)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "fare lock"

    @Transient
    override val action: String = "list loaded"

    val screen: Screen = Screen.FareLocksList
}
