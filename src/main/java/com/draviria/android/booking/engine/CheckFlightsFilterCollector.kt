/*
 * Passes a response downstream only when it and its booking token are non-null and the token is
 * not blank. It drops everything else silently.
 */
package com.draviria.android.booking.engine

import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class CheckFlightsFilterCollector(
    private val downstream: FlowCollector<CheckFlightsResponse?>,
    predicate: CheckFlightsFilterFlow,
) : FlowCollector<CheckFlightsResponse?> {

    override suspend fun emit(value: CheckFlightsResponse?) {
        // For example, a token of "   " or a null response gives false and is dropped.
        val result = value?.booking_token?.isNotBlank() == true
        if (!result) return

        return downstream.emit(value)
    }
}
