/*
 * Keeps the latest non-empty check-flights response in a state flow. It derives the booking token
 * by passing that flow through a filter flow and then a map flow.
 */
package com.draviria.android.booking.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class CheckFlightsEngine(dispatchers: Dispatchers) : Engine() {

    /**
     * Starts as null. The filter stage drops this value, so the token stays null until a real
     * response arrives.
     */
    private val _checkFlights = MutableStateFlow<CheckFlightsResponse?>(null)

    val checkFlights: StateFlow<CheckFlightsResponse?> = _checkFlights

    // Booking token of the latest response that carries a non-blank one
    val bookingToken: StateFlow<String?> = CheckFlightsMapFlow(CheckFlightsFilterFlow(checkFlights))
        .distinctUntilChanged()
        .flowOn(dispatchers.default)
        .stateIn(null)

    fun setCheckFlights(checkFlights: CheckFlightsResponse) {
        // An empty response is ignored, so the previous response and its token stay current.
        if (checkFlights.isEmpty) return
        _checkFlights.value = checkFlights
    }
}
