/*
 * Maps each response to its booking token. It relies on the filter stage before it having already
 * removed null responses and null tokens.
 */
package com.draviria.android.booking.engine

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CheckFlightsMapCollector(
    private val downstream: FlowCollector<String>,
    mapper: CheckFlightsMapFlow,
) : FlowCollector<CheckFlightsResponse?> {

    override suspend fun emit(value: CheckFlightsResponse?) {
        // Throws NullPointerException on a null response, so this collector must sit after the
        // filter.
        value!!
        return downstream.emit(value.booking_token!!)
    }
}
