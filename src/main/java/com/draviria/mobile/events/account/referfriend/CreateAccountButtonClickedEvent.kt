/*
 * Marks a click on the create account button in the refer friend flow as an Event sent to Bigquery
 * and Logmole.
 */
package com.draviria.mobile.events.account.referfriend

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class CreateAccountButtonClickedEvent : Event {
    /**
     * The initializer runs on each construction, so every instance gets its own list.
     */
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "refer friend"
    @Transient
    override val action: String = "create account button clicked"
}
