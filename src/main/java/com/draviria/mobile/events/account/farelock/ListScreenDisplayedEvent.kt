/*
 * Describes the event raised when the fare locks list screen is shown. It has no constructor data:
 * its destinations, module, category and action are fixed and marked @Transient, so only the fixed
 * screen value is serializable.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ListScreenDisplayedEvent : Event {

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "fare lock"

    @Transient
    override val action: String = "list screen displayed"

    val screen: Screen = Screen.FareLocksList
}
