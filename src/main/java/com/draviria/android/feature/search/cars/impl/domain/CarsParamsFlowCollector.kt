/*
 * Parses each raw JSON string with the repository's Moshi adapter and forwards the parsed params
 * to the wrapped collector.
 */
package com.draviria.android.feature.search.cars.impl.domain

import com.draviria.android.feature.search.cars.api.CarsSearchParams
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.flow.FlowCollector

class CarsParamsFlowCollector(
    private val collector: FlowCollector<CarsSearchParams?>,
    private val repository: CarsParamsRepository
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null input and a parse failure both emit null instead of throwing, so a bad stored
        // value does not end the collection.
        val carsSearchParams = value?.let {
            runCatching {
                repository.moshi.adapter(CarsSearchParams::class.java).fromJson(it)
            }.getOrNullWithLog()
        }
        collector.emit(carsSearchParams)
    }
}
