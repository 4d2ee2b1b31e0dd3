package com.draviria.mobile.events.account.profile

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The profile screen is being displayed.
 */
@Serializable
class DisplayedEvent : Event {

    /**
     * @suppress
     */
    @Transient
    override val module = "account"

    /**
     * @suppress
     */
    @Transient
    override val category = "profile"

    /**
     * @suppress
     */
    @Transient
    override val action = "displayed"

    /**
     * @suppress
     */
    @Transient
    override val destinations = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    // Only written when it differs from the default.
    private val screen: Screen = Screen.Profile
}
