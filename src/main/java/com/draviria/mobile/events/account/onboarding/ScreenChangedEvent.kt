/*
 * Defines the onboarding screen-changed event; screen resolves to this package's Screen enum, so
 * it serializes as one of that enum's names.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScreenChangedEvent(
    val screen: Screen,
) : Event {

    /**
     * Transient, so it is kept out of the encoded payload.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "onboarding"
    @Transient
    override val action = "screen changed"
}
