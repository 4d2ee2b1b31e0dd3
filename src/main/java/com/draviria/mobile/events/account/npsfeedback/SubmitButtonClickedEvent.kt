/*
 * Records a submit-button click on the feedback screen, and navigationSource alone decides
 * data-class equality, though the encoded form also carries the fixed screen value.
 */
package com.draviria.mobile.events.account.npsfeedback

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SubmitButtonClickedEvent(
    private val navigationSource: NavigationSource,
) : Event {
    /**
     * Like the other overrides here, this is never written to the encoded form, and decoding
     * restores it from its initializer.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "nps feedback"
    @Transient
    override val action = "submit button clicked"

    // Serialized, but not part of equals/hashCode/toString
    private val screen: Screen = Screen.Feedback
}
