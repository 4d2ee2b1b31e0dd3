/*
 * Describes a user setting a home location in app preferences as a serializable Event carrying
 * ipLocation, locationsIds and regionLocation, with fixed routing and label values.
 */
package com.draviria.mobile.events.account.apppreferences

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HomeLocationSetEvent(
    val ipLocation: String?,
    val locationsIds: List<String>,
    val regionLocation: String,
) : Event {
    // Serialized, but not part of equals/hashCode/toString
    private val screen: Screen = Screen.AppPreferences

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "app preferences"

    @Transient
    override val action: String = "home location set"
}
