/*
 * Models the search no-results screen being shown as a serializable event carrying tier values and
 * a suggestion count, and init throws IllegalStateException on any out-of-range value.
 */
package com.draviria.mobile.events.search.noresults

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This event should be triggered when the no result screen for the search is shown
 */
@Serializable
data class ScreenDisplayedEvent (
	private val searchSessionId: String,
	private val approximateTierMarketing: Int,
	private val tierMarketing: Int?,
	private val suggestionCount: Int,
): Event {
    companion object {
    }
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing is allowed and skips the 0..1 check.
        if(tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        // Zero suggestions is valid, and only negative counts are rejected.
        check(suggestionCount >= 0)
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
	override val action = "screen displayed"
}
