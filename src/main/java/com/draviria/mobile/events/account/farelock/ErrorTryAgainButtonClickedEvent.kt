/*
 * Defines a fare-lock event that takes no arguments; its @Transient Event overrides route and
 * label it without being serialized, so only the screen field can reach the payload.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ErrorTryAgainButtonClickedEvent : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module = "account"

    @Transient
    override val category = "fare lock"

    @Transient
    override val action = "error try again button clicked"

    /**
     * Fixed to the list screen for every instance.
     */
    private val screen: Screen = Screen.FareLocksList

}
