/*
 * Defines an event for the fare lock detail screen being shown for one fareLockId. It uses the
 * same fixed account and fare lock labels and destinations, held in @Transient properties outside
 * the serialized form.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DetailScreenDisplayedEvent(
    private val fareLockId: String,
) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "fare lock"

    @Transient
    override val action: String = "detail screen displayed"

    /**
     * Not a constructor parameter, so every instance holds Screen.FareLockDetail and the
     * data-class equality compares only fareLockId.
     */
    private val screen: Screen = Screen.FareLockDetail
}
