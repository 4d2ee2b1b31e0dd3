/*
 * Wraps an untyped flow as a cold Boolean flow; each collection wraps the downstream collector in
 * CoTravelerFlowCollector.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoTravelerFlow(private val flow: Flow<Any>, private val viewModel: TravelerEditViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CoTravelerFlowCollector(collector, viewModel))
    }
}
