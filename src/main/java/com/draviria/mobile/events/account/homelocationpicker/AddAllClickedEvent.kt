/*
 * Describes an add-all click in the home location picker as a serializable Event. Only
 * navigationSource and screen can enter the encoded form, while the Transient properties give
 * Event consumers fixed routing and naming values.
 */
package com.draviria.mobile.events.account.homelocationpicker

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AddAllClickedEvent(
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
    override val action: String = "add all clicked"

    /**
     * Not Transient, so it is serialized, but formats such as Json leave out a property still at
     * its default unless encodeDefaults is enabled.
     */
    private val screen: Screen = Screen.HomeLocationPicker

}
