/*
 * Records removal of the avatar photo as an event sent to two destinations and labelled under the
 * account module.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class AvatarPhotoRemovedEvent : Event {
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
    override val action: String = "avatar photo removed"

    private val screen: Screen = Screen.PersonalDetails
}
