/*
 * Wraps an untyped flow as a Boolean flow; each collection hands the downstream collector and view
 * model to TravelerFlowCollector.
 */
package com.draviria.android.feature.savedtravelers.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TravelerFlow(private val flow: Flow<Any>, private val viewModel: TravelerEditViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TravelerFlowCollector(collector, viewModel))
    }
}
