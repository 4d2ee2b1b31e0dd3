/*
 * Records that the app-start rating dialog was triggered. It has no payload, so serializing it
 * writes no properties.
 */
package com.draviria.mobile.events.account.npsfeedback

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class AppStartRatingDialogTriggeredEvent : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "nps feedback"
    @Transient
    override val action: String = "app start rating dialog triggered"
}
