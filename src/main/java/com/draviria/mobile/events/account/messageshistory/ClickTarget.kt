/*
 * Enumerates where a clicked message leads; serialization writes each value's SerialName string
 * rather than the constant name.
 */
package com.draviria.mobile.events.account.messageshistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ClickTarget {
    @SerialName("custom") Custom,
    @SerialName("my trip") MyTrip,
    @SerialName("search") Search,
    @SerialName("subpage") Subpage
}
