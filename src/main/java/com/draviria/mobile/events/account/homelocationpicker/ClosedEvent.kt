/*
 * Describes the home location picker being closed as an Event that carries navigationSource.
 * Transient properties hold constant routing and naming values, and screen is fixed to
 * HomeLocationPicker rather than supplied by callers.
 */
package com.draviria.mobile.events.account.homelocationpicker

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClosedEvent(
    private val navigationSource: NavigationSource
) : Event {

    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "home location picker"

    @Transient
    override val action: String = "closed"

    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString leave it out,
     * and two instances differ only by navigationSource.
     */
    private val screen: Screen = Screen.HomeLocationPicker

}
