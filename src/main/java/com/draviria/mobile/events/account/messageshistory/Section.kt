/*
 * Sorts messages history entries into notifications, offers or support, each serialized by its
 * lowercase SerialName.
 */
package com.draviria.mobile.events.account.messageshistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Section {
    @SerialName("notifications") Notifications,
    @SerialName("offers") Offers,

    @SerialName("support") Support;
}
