/*
 * Describes the find-new-flight click on the fare-lock detail screen, tied to one fare lock
 * through its id.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data-class equality and hashCode come from fareLockId alone, because screen sits in the body
 * rather than the primary constructor.
 */
@Serializable
data class FindNewFlightButtonClickedEvent(
        private val fareLockId: String
) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "fare lock"

    @Transient
    override val action = "find new flight button clicked"

    private val screen: Screen = Screen.FareLockDetail

}
