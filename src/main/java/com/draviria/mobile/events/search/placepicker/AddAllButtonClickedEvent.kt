/*
 * Records a click on the place picker's add-all button as an event carrying the search session,
 * two marketing tier values and the selection type, and routes it to the Bigquery and Logmole
 * destinations.
 */
package com.draviria.mobile.events.search.placepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

private const val CATEGORY = "place picker"
private const val ACTION = "add all button clicked"

@Serializable
data class AddAllButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val selectionType: SelectionType,
) : Event {
    /**
     * Both tiers must be 0 or 1, or check throws IllegalStateException; a null tierMarketing is
     * skipped, so (1, null) passes but (2, 0) throws.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = CATEGORY
    @Transient
    override val action = ACTION
}
