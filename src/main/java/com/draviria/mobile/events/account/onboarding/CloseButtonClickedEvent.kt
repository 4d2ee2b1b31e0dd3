/*
 * Models the onboarding close-button click as a serializable analytics event whose encoded payload
 * holds only the screen, while the transient fields give its destinations and naming.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class CloseButtonClickedEvent(val screen: Screen) : Event {

    /**
     * kotlinx.serialization skips transient properties when encoding and decoding, and requires
     * each to have an initializer, so these values always come from the class.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "onboarding"

    @Transient
    override val action = "close button clicked"
}
