/*
 * User actions on the nomad form: departure and final destination clicks, stopover add, edit,
 * remove and clear-all, and date clicks addressed by sectorIndex, plus card clicks that carry a
 * NomadExample and a hasReachedEnd flag.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import com.draviria.android.feature.search.results.api.domain.NomadExample

internal sealed interface NomadEvent {
    object OnDepartureDestinationClick : NomadEvent
    object OnFinalDestinationClick : NomadEvent
    class OnCardTripClick(val example: NomadExample, val hasReachedEnd: Boolean) : NomadEvent
    object OnCardInfoClick : NomadEvent
    object OnStopoverAddClick : NomadEvent
    class OnDateClick(val sectorIndex: Int) : NomadEvent
    class OnStopoverDestinationClick(val sectorIndex: Int) : NomadEvent
    class OnStopoverRemoveClick(val sectorIndex: Int) : NomadEvent
    object OnStopoversClearAllClick : NomadEvent
}
