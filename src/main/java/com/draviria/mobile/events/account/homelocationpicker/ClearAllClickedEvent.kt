/*
 * Describes a clear-all click in the home location picker as an Event. It has the same shape as
 * the add-all event and the same constant destinations, module and category, and differs only in
 * its action string.
 */
package com.draviria.mobile.events.account.homelocationpicker

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClearAllClickedEvent(
    private val navigationSource: NavigationSource
) : Event {

    /**
     * Transient keeps these values out of the encoded payload, and kotlinx.serialization requires
     * each Transient property to have an initializer, which these constants supply.
     */
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "home location picker"

    @Transient
    override val action: String = "clear all clicked"

    private val screen: Screen = Screen.HomeLocationPicker

}
