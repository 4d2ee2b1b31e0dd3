package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An event triggered once the first part of results appeared.
 *
 * @param searchSessionId it consists of search session id (required)
 *
 * @param approximateTierMarketing approximate marketing tier for the session, a value between 0 and 1 (required)
 *
 * @param tierMarketing could be tier marketing value if available (optional)
 *
 * @param timeToLoadFirstResult time to load first results or partial results, not negative, required
 *
 * @param sorting required - sorting used for the search
 *
 * @param isWideSearch required - whether the search is a wide one
 *
 * @param searchForm data about the search request
 */
@Serializable
public data class FirstResultsLoadedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val timeToLoadFirstResult: Int,
    val sorting: Sorting,
    val isWideSearch: Boolean,
    val searchForm: SearchForm,
) : Event {
    /**
     * Same rules as ExactDateSinglePlaceResultsDisplayedEvent: tier values must be 0 or 1, and a
     * null tierMarketing is not checked.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
        // Zero passes; a negative load time throws IllegalStateException.
        check(timeToLoadFirstResult >= 0)
    }

    /**
     * Every instance carries the same destinations, module, category and action, and Transient
     * leaves them out, so only constructor fields are encoded.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "result list"
    @Transient
    override val action: String = "first results loaded"
}
