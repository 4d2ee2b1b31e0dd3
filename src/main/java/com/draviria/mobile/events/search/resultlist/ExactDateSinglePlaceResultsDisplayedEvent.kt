package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Events triggerd when exact date tries to display single place results.
 *
 * @param searchSessionId it consists of search session id
 *
 * @param approximateTierMarketing approximate marketing tier for the session,
 * a value between 0 and 1
 *
 * @param tierMarketing could be tier marketing value if available
 */
@Serializable
public data class ExactDateSinglePlaceResultsDisplayedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
) : Event {
    /**
     * check throws IllegalStateException when false, so an out-of-range value stops construction;
     * as an Int, only 0 or 1 passes.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips the range check entirely.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    /**
     * Transient keeps these fixed values out of the serialized form.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "result list"
    @Transient
    override val action: String = "exact date single place results displayed"
}
