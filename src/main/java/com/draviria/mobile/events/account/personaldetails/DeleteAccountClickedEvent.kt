/*
 * Records a click on delete account as an event for two destinations, set apart from the account
 * deleted event by its action string alone.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * With no constructor parameters, every instance carries identical values and serializes to the
 * same output.
 */
@Serializable
class DeleteAccountClickedEvent : Event {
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
    override val action: String = "delete account clicked"

    private val screen: Screen = Screen.PersonalDetails
}
