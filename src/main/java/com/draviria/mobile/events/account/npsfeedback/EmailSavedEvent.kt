/*
 * Records a feedback email save, with the email, whether the user was logged in and the navigation
 * source. The generated equality covers only those three values.
 */
package com.draviria.mobile.events.account.npsfeedback

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class EmailSavedEvent(
    private val email: String,
    private val loggedIn: Boolean,
    private val navigationSource: NavigationSource
) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "account"
    @Transient
    override val category = "nps feedback"
    /**
     * A decoded instance always reports this action.
     */
    @Transient
    override val action: String = "email saved"

    // Serialized, but left out of equality
    private val screen: Screen = Screen.Feedback
}
