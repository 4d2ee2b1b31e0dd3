/*
 * Models the event for choosing how to share a search; only the sharing method is serialized,
 * while the destinations and the module, category and action labels are transient.
 */
package com.draviria.mobile.events.search.share

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SharingMethodSelectedEvent(
    private val sharingMethod: SharingMethod
) : Event {
    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "share"
    @Transient
    override val action = "sharing method selected"

    /**
     * The SerialName values replace the constant names in serialized output, so CopyLink is
     * written as "copy link".
     */
    @Serializable
    enum class SharingMethod {
        @SerialName("copy link")
        CopyLink,
        @SerialName("messages")
        Messages,
        @SerialName("messenger")
        Messenger,
        @SerialName("whatsapp")
        Whatsapp,
        @SerialName("other")
        Other,
    }
}
