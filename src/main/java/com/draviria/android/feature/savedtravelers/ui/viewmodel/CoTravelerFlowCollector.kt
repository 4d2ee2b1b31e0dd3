/*
 * Maps each upstream value to true only for a co-traveler while the view model reports a booking
 * flow.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelerType
import kotlinx.coroutines.flow.FlowCollector

class CoTravelerFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: TravelerEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because && short-circuits, isBookingFlow is queried only for co-travelers; any value not
        // implementing ITraveler makes the cast throw.
        collector.emit((value as ITraveler).travelerType == TravelerType.CO_TRAVELER && viewModel.isBookingFlow())
    }
}
