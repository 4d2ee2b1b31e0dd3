/*
 * Carries the fields of a "delete button clicked" price-alert event in the search module. Kotlinx
 * serialization writes only the constructor values, while the transient routing and label
 * properties stay out of the payload. The Source enum records which control was pressed.
 */
package com.draviria.mobile.events.search.pricealerts

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.NavigationSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DeleteButtonClickedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val source: Source,
    val navigationSource: NavigationSource,
) : Event {

    init {
        // Construction throws IllegalStateException unless the tier is 0 or 1; a null
        // tierMarketing skips its check, but 2 would fail.
        check(approximateTierMarketing in 0..1)
        if (tierMarketing != null) {
            check(tierMarketing in 0..1)
        }
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "price alerts"

    @Transient
    override val action: String = "delete button clicked"

    @Serializable
    enum class Source {
        @SerialName("bell button")
        BellButton,

        @SerialName("banner")
        Banner,
    }
}
