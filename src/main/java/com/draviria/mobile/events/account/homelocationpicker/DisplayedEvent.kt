/*
 * Records that the home location picker was displayed, with the preselected location ids and
 * navigation source; @Transient keeps the Event metadata out of the kotlinx.serialization output.
 */
package com.draviria.mobile.events.account.homelocationpicker

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DisplayedEvent(
    private val preselectedLocationIds: List<String>,
    private val navigationSource: NavigationSource,
) : Event {

    @Transient override val module: String = "account"

    @Transient override val category: String = "home location picker"

    @Transient override val action: String = "displayed"

    @Transient override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    private val screen: Screen = Screen.HomeLocationPicker

}
