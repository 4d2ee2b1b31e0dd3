/*
 * Models a clear-filters click on the search no-results screen as a serializable event, with the
 * constructor values as the payload and init checking them.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This event tracks when the user clicks on the "clear filters" button
 */
@Serializable
data class ClearFiltersButtonClickedEvent (
	private val searchSessionId: String,
	private val approximateTierMarketing: Int,
	private val tierMarketing: Int?,
): Event {
    companion object {
    }
    init {
        // Tier values must be 0 or 1, so a value such as 2 or -1 makes check throw
        // IllegalStateException.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if(tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }
	@Transient
	override val destinations = listOf(
		Destination.Bigquery,
		Destination.Logmole
	)
	@Transient
	override val module = "search"
	@Transient
	override val category = "no results"
	@Transient
	override val action = "clear filters button clicked"
}
