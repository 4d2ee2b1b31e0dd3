package com.draviria.android.feature.savedtravelers.ui.viewmodel

import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.TravelerType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each traveller (null while none is loaded), whether the contact section shows: for
 * the account owner, or whenever the form is the personal details one.
 */
class TravelerFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: TravelerEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ITraveler?)?.travelerType == TravelerType.OWNER || viewModel.isPersonalDetailsFlow())
    }
}
