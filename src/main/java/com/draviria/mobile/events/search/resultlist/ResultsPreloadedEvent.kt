package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import kotlinx.serialization.Serializable

/**
 * This event is fired once the result list itineraries are preloaded
 *
 * @param [searchSessionId] Identifier of a single search session.
 * @param [approximateTierMarketing] Approximate index of the tier containing the itinerary the user was presented with.
 * @param [tierMarketing] Index of the tier containing the itinerary the user was marketed with.
 * @param [numberOfPreloadedItineraries] Number of preloaded itineraries for the search session.
 * @param [sorting] Sorting method.
 * @param [isWideSearch] Whether the search is a wide search.
 * @param [searchForm] Basic information on the searched parameters.
 */
@Serializable
data class ResultsPreloadedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val numberOfPreloadedItineraries: Int,
    private val sorting: Sorting,
    private val isWideSearch: Boolean,
    private val searchForm: SearchForm
) : Event {
    /**
     * check throws IllegalStateException, so an out-of-range value fails construction instead of
     * producing an event.
     */
    init {
        // Both tier indices are limited to 0 or 1.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips the range check; only a present value must be 0 or 1.
        check(tierMarketing == null || tierMarketing >= 0)
        check(tierMarketing == null || tierMarketing <= 1)
        // Zero preloaded itineraries is allowed; only negatives are rejected.
        check(numberOfPreloadedItineraries >= 0)
    }

    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    override val module = "search"
    override val category = "result list"
    override val action = "results preloaded"
}
