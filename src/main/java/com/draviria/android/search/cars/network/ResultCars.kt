package com.draviria.android.search.cars.network

import com.draviria.mobile.util.model.JsonObject

/**
 * The answer of the cars search (as its callers use it: the results screen reads the offers
 * from result).
 */
data class ResultCars(
        val result: List<CarResponse> = emptyList()
) : JsonObject()
