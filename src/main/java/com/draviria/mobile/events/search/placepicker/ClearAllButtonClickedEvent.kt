/*
 * Records a click on the place picker's clear-all button, with the same fields, tier limits and
 * destinations as the add-all event but a different action string.
 */
package com.draviria.mobile.events.search.placepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

private const val CATEGORY = "place picker"
private const val ACTION = "clear all button clicked"

@Serializable
data class ClearAllButtonClickedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val selectionType: SelectionType,
) : Event {
    /**
     * approximateTierMarketing is always range-checked, while a null tierMarketing skips its
     * check, so (0, null) passes and (0, -1) throws.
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
