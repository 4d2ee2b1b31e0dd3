/*
 * Records an avatar photo update as an event for two destinations, differing only in its action
 * string from the removal event.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class AvatarPhotoUpdatedEvent : Event {
    /**
     * Each instance builds its own two-element list, and since it is transient the serializer
     * never writes it.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "personal details"

    @Transient
    override val action: String = "avatar photo updated"

    private val screen: Screen = Screen.PersonalDetails
}
