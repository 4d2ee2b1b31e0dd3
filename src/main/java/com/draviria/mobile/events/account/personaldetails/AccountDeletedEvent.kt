/*
 * Records an account deletion as an event for two destinations, with fixed module, category and
 * action labels.
 */
package com.draviria.mobile.events.account.personaldetails

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class AccountDeletedEvent : Event {
    /**
     * Transient overrides need defaults and stay out of serialized output, which leaves screen as
     * the only encoded field.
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
    override val action: String = "account deleted"

    private val screen: Screen = Screen.PersonalDetails
}
