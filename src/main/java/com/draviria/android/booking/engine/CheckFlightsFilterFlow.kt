/*
 * A cold flow that collects its source through a filter collector. Its collectors then see only
 * responses with a non-blank booking token.
 */
package com.draviria.android.booking.engine

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFlightsFilterFlow(
    private val source: Flow<CheckFlightsResponse?>
) : Flow<CheckFlightsResponse?> {

    override suspend fun collect(collector: FlowCollector<CheckFlightsResponse?>) {
        // Each collect call subscribes to the source again, with its own collector.
        source.collect(CheckFlightsFilterCollector(collector, this))
    }
}
