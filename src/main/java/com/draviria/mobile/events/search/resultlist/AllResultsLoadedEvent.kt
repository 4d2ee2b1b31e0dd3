/*
 * Records an analytics event saying that all results of a search have loaded, with session,
 * timing, request count, sorting and form data. The init block checks the numbers when the event
 * is built, and a bad value throws IllegalStateException. The Transient routing fields are left
 * out of serialized output.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class AllResultsLoadedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val timeToLoadAllResult: Int,
    private val numberOfRequests: Int,
    private val sorting: Sorting,
    private val isWideSearch: Boolean,
    private val searchForm: SearchForm,
) : Event {

    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tierMarketing skips this check. Otherwise it must be 0 or 1, the same as
        // approximateTierMarketing.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }

        // A load time of zero passes, but at least one request is required.
        check(timeToLoadAllResult >= 0)
        check(numberOfRequests >= 1)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "all results loaded"
}
