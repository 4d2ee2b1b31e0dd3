/*
 * Records a click on an aggregated search result as a serializable event, checking its values when
 * built; the routing and label fields are constants.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.SearchForm
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AggregatedResultClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val selectedIndex: Int,
    private val searchForm: SearchForm,
    private val priceFrom: Double,
) : Event {

    /**
     * Both tier values must be 0 or 1, and a null tierMarketing skips its check; any failed check
     * throws IllegalStateException, so selectedIndex -1 fails construction.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        check(selectedIndex >= 0)
        check(priceFrom >= 0.0)
    }

    /**
     * Transient keeps these constants out of the serialized payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "aggregated result clicked"
}
