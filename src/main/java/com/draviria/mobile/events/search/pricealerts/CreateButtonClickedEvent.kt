/*
 * Models a search price-alert create-button click as a serializable event that validates its tier
 * values on construction. Its routing fields are fixed and excluded from the serialized form.
 */
package com.draviria.mobile.events.search.pricealerts

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.NavigationSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class CreateButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val source: Source,
    val navigationSource: NavigationSource,
) : Event {
    /**
     * A failed check throws IllegalStateException, so a value such as 2 stops the event from being
     * built.
     */
    init {
        // Tier marketing values are restricted to 0 or 1
        check(approximateTierMarketing in 0..1)
        // A null tierMarketing skips validation.
        tierMarketing?.let { check(it in 0..1) }
    }

    /**
     * Transient properties always use these defaults and are never encoded.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "price alerts"

    @Transient
    override val action: String = "create button clicked"

    @Serializable
    enum class Source {
        /**
         * The encoded name is the SerialName text, not the constant name.
         */
        @SerialName("bell button")
        BellButton,
        @SerialName("banner")
        Banner
    }

    companion object
}
