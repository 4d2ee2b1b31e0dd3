/*
 * Event recording that the account faq chat was shown, along with the screen the user came from.
 * Only navigationSource is encoded; module, category, action and destinations are fixed transient
 * metadata.
 */
package com.draviria.mobile.events.account.faqchat

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * As a data class, equality and hashCode depend only on navigationSource, because the overrides
 * sit outside the constructor.
 */
@Serializable
data class DisplayedEvent(
    val navigationSource: NavigationSource
) : Event {
    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "faq chat"

    @Transient
    override val action: String = "displayed"

    @Serializable
    enum class NavigationSource {
        /**
         * SerialName sets the encoded value, so Tram is written as "tram" instead of the constant
         * name.
         */
        @SerialName("tram")
        Tram,

        @SerialName("profile")
        Profile
    }
}
