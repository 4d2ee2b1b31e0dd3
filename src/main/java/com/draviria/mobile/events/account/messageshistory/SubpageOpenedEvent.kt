/*
 * Models an analytics event for opening a messages-history subpage, serialized with
 * kotlinx.serialization; the @Transient routing fields are left out of the serialized form, while
 * the constructor fields are written.
 */
package com.draviria.mobile.events.account.messageshistory

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SubpageOpenedEvent(
    private val section: Section,
    private val bookingId: Int?,
    private val hasCtaButton: Boolean,
    private val messageType: String,
    private val source: Source?,
    private val trafficType: TrafficType,
) : Event {

    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "messages history"

    @Transient
    override val action: String = "subpage opened"

    init {
        // Construction throws IllegalStateException for a negative booking id such as -1, while
        // null and 0 both pass.
        check(bookingId == null || bookingId >= 0)
    }

    private val screen: Screen = Screen.MessagesHistory

    @Serializable
    enum class TrafficType {
        /**
         * The SerialName values fix the serialized strings, so renaming a Kotlin constant leaves
         * the payload unchanged.
         */
        @SerialName("organic")
        Organic,

        @SerialName("redirect")
        Redirect,
    }

    @Serializable
    enum class Source {
        @SerialName("email")
        Email,

        @SerialName("push notification")
        PushNotification,
    }
}
