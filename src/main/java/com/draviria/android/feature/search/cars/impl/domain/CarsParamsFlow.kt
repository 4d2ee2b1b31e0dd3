/*
 * Every collection of this flow starts collecting the stored string flow again, passing each
 * emitted string through a CarsParamsFlowCollector that parses it and emits the result downstream.
 */
package com.draviria.android.feature.search.cars.impl.domain

import com.draviria.android.feature.search.cars.api.CarsSearchParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the stored JSON string flow to parsed [CarsSearchParams].
 */
class CarsParamsFlow(
    private val flow: Flow<String?>,
    private val repository: CarsParamsRepository
) : Flow<CarsSearchParams?> {
    override suspend fun collect(collector: FlowCollector<CarsSearchParams?>) =
        flow.collect(CarsParamsFlowCollector(collector, repository))
}
