/*
 * A cold flow that turns source responses into booking-token strings. Each collection goes through
 * a new map collector.
 */
package com.draviria.android.booking.engine

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckFlightsMapFlow(
    private val source: Flow<CheckFlightsResponse?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(CheckFlightsMapCollector(collector, this))
    }
}
